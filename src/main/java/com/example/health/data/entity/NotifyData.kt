/*
 * Carries a notification record that Gson deserializes: string timestamps, an id, a mutable time
 * string and an optional user id. It is flattened into a Parcel so it can pass between Android
 * components. The Kotlin defaults give id 0 and time an empty string when callers omit them.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotifyData(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("time")
    var time: String = "",
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("user_id")
    val userId: Int?
): Parcelable {
    /**
     * Reads fields in writeToParcel's order, and a null time string makes the !! throw. For userId
     * the flag is read first, and only a nonzero flag triggers a second read, so 42 comes back
     * from the sequence 1, 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeInt(id)
        parcel.writeString(time)
        parcel.writeString(updatedAt)
        // A leading 1 marks a present value, 0 a null one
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

    companion object CREATOR : Parcelable.Creator<NotifyData> {
        override fun createFromParcel(parcel: Parcel): NotifyData {
            return NotifyData(parcel)
        }

        override fun newArray(size: Int): Array<NotifyData?> {
            return arrayOfNulls(size)
        }
    }


}
