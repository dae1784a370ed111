/*
 * Carries a training plan, its exercise details plus totals and current level, across Android
 * Parcels. writeToParcel emits the detail count, each detail's fields inline, then three ints; the
 * private constructor, reached via CREATOR, reads them back in that order.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 训练 实体类
 */
data class BasisTrain(
    val list: List<BasisTrainDetail> ,
    val total_exercise:Int ,//总训练
    var currentLevel:Int,//当前训练等级
    var total_time_second:Int//总时长 秒
):Parcelable {
    private constructor(source: Parcel) : this(
        // size first, then each detail written in place
        source.readInt().let { size ->
            val details = ArrayList<BasisTrainDetail>(size)
            for (i in 0 until size) {
                details.add(BasisTrainDetail.CREATOR.createFromParcel(source))
            }
            details
        },
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeBuffer: Parcel, flags: Int) = with(writeBuffer) {
        writeInt(list.size)
        for (detail in list) {
            // Details carry no separator, so the reader must call createFromParcel exactly size
            // times; a size of 0 yields an empty list.
            detail.writeToParcel(this, flags)
        }
        writeInt(total_exercise)
        writeInt(currentLevel)
        writeInt(total_time_second)

    }

    companion object {
        /**
         * Static field that the Parcelable mechanism requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BasisTrain> = object : Parcelable.Creator<BasisTrain> {
            override fun createFromParcel(source: Parcel): BasisTrain = BasisTrain(source)
            override fun newArray(size: Int): Array<BasisTrain?> = arrayOfNulls(size)
        }
    }
}
