/*
 * Holds one exercise step of a training level, with its training count and tense, relax and rest
 * durations in seconds, and moves it through a Parcel. BasisTrain writes and reads these records
 * inline within its own parcel, so any change to the field order here alters that parcel too.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 训练详情 实体类
 */
data class BasisTrainDetail(
    val created_at: String,
    val describe: String,
    val frequency: Int,//训练次数
    val icon_url: String,//icon
    val id: Int,
    val level_id: Int,
    val is_fast :Int ,//是否为快速训练
    val relax_second: Int,//放松时长 单位 秒
    val rest_second: Int,//每组间隔休息时长 秒
    val sort: Int,//序号
    val tight_second: Int,//紧张时长 秒
    val updated_at: String //更新时间
):Parcelable {
    /**
     * Reads the twelve values in writeToParcel's order; each string read uses !!, so a null string
     * in the parcel throws NullPointerException instead of building the entity.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeBuffer: Parcel, flags: Int) = with(writeBuffer) {
        writeString(created_at)
        writeString(describe)
        writeInt(frequency)
        writeString(icon_url)
        writeInt(id)
        writeInt(level_id)
        writeInt(is_fast)
        writeInt(relax_second)
        writeInt(rest_second)
        writeInt(sort)
        writeInt(tight_second)
        writeString(updated_at)

    }

    companion object {
        /**
         * Exposes CREATOR as a static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BasisTrainDetail> = object : Parcelable.Creator<BasisTrainDetail> {
            override fun createFromParcel(source: Parcel): BasisTrainDetail = BasisTrainDetail(source)
            override fun newArray(size: Int): Array<BasisTrainDetail?> = arrayOfNulls(size)
        }
    }
}
