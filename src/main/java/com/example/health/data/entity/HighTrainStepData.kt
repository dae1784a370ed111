/*
 * Describes one step of an advanced training and moves it between components as a Parcel:
 * writeToParcel writes the eight fields in declaration order and CREATOR reads them back in that
 * same order.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One step (part) of an advanced training; JSON keys are the property names.
 */
data class HighTrainStepData(
    val name: String?,
    val part_type: Int,//1 = repeat count, else timed
    val part_repeat_number: Int,
    val part_time: Long,//秒
    val part_rest_time: Long,//秒
    val part_img_url: String?,//Lottie JSON url
    val part_describe: String?,
    val sport_describe: String?//"|" separated tips
) : Parcelable {
    /**
     * Named CREATOR so the class exposes the static CREATOR field Parcelable looks up;
     * createFromParcel must mirror writeToParcel's order exactly, or values land in the wrong
     * fields.
     */
    companion object CREATOR : Parcelable.Creator<HighTrainStepData> {
        override fun createFromParcel(parcel: Parcel): HighTrainStepData {
            return HighTrainStepData(
                name = parcel.readString(),
                part_type = parcel.readInt(),
                part_repeat_number = parcel.readInt(),
                part_time = parcel.readLong(),
                part_rest_time = parcel.readLong(),
                part_img_url = parcel.readString(),
                part_describe = parcel.readString(),
                sport_describe = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HighTrainStepData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new field must be written here and read in createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(part_type)
        parcel.writeInt(part_repeat_number)
        parcel.writeLong(part_time)
        parcel.writeLong(part_rest_time)
        parcel.writeString(part_img_url)
        parcel.writeString(part_describe)
        parcel.writeString(sport_describe)
    }
}
