/*
 * Describes one pelvic floor muscles record in which every field is nullable: timestamps, an id,
 * an integer time and a user id. It is Parcelable so these records can be nested in
 * PelvicFloorMusclesHistoryData. Strings go straight into the parcel, which preserves null, while
 * each nullable Int carries a presence flag. The Parcel constructor must mirror writeToParcel's
 * order exactly, or later fields are read from the wrong position.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PelvicFloorMusclesItemData(
    @SerializedName("create_time")
    val createTime: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("time")
    val time: Int?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("user_id")
    val userId: Int?
): Parcelable {
    /**
     * Each flag read decides whether the next int is consumed. If id is 7 and time is null, the
     * parcel holds 1, 7, 0. The reader then yields 7 and null and moves on to updatedAt.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeString(createdAt)
        // Nullable ints are written as a 1/0 presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // A time of zero still writes flag 1, so zero and null stay distinct after a round trip.
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(time)
        }
        parcel.writeString(updatedAt)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PelvicFloorMusclesItemData> {
        override fun createFromParcel(parcel: Parcel): PelvicFloorMusclesItemData {
            return PelvicFloorMusclesItemData(parcel)
        }

        override fun newArray(size: Int): Array<PelvicFloorMusclesItemData?> {
            return arrayOfNulls(size)
        }
    }
}
