/*
 * Holds one course's detail, its part list and its recommended lessons, filled by Gson from the
 * JSON keys in the SerializedName annotations and passed between Android components as a
 * Parcelable. writeToParcel writes the detail first, then each list as its size followed by its
 * items. The Parcel constructor reads them back in exactly that order, so both sides must change
 * together.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CourseData(
    @SerializedName("high_exercise")
    val courseDetail: CourseDetail,
    @SerializedName("high_exercise_part")
    val partList: List<HighTrainStepData>,
    @SerializedName("recommend_lesson")
    val recommendList: List<Lesson>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        CourseDetail.createFromParcel(parcel),
        mutableListOf<HighTrainStepData>().apply {
            // Reads the count written before the items, so a count of zero gives an empty list.
            val size = parcel.readInt()
            repeat(size) {
                this.add(HighTrainStepData.createFromParcel(parcel))
            }
        },
        mutableListOf<Lesson>().apply {
            val size = parcel.readInt()
            repeat(size) {
                this.add(Lesson.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        courseDetail.writeToParcel(parcel,flags)
        parcel.writeInt(partList.size)
        partList.forEach { it.writeToParcel(parcel,flags) }
        parcel.writeInt(recommendList.size)
        recommendList.forEach { it.writeToParcel(parcel,flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseData> {
        override fun createFromParcel(parcel: Parcel): CourseData {
            return CourseData(parcel)
        }

        override fun newArray(size: Int): Array<CourseData?> {
            return arrayOfNulls(size)
        }
    }
}
