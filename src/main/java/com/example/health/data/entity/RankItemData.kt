/*
 * Represents one ranking entry (id, name, optional image and an average in seconds) deserialized
 * by Gson. It is parcelled as four fields in a fixed order that createFromParcel reads back
 * identically.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RankItemData(
    @SerializedName("average_second")
    val averageSecond: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("img")
    val img: String?,
    @SerializedName("name")
    val name: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RankItemData> {
        override fun createFromParcel(parcel: Parcel): RankItemData {
            return RankItemData(
                averageSecond = parcel.readInt(),
                id = parcel.readInt(),
                img = parcel.readString(),
                name = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RankItemData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(averageSecond)
        parcel.writeInt(id)
        parcel.writeString(img)
        parcel.writeString(name)
    }
}
