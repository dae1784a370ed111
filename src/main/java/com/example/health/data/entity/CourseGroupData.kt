/*
 * Holds one page of course groups mapped from JSON by Gson and copies it through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must use the same order: banner, limit, group
 * count with each group, then page, pages and total.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CourseGroupData (
    @SerializedName("banner")
    val banner: String,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("list")
    val list: List<CourseGroup>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("total")
    val total: Int
    ): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner)
        parcel.writeInt(limit)
        // The count goes before the items so the reader knows how many CourseGroup records to read
        // back; an empty list writes only 0.
        parcel.writeInt(list.size)
        for(group in list) {
            group.writeToParcel(parcel,flags)
        }
        parcel.writeInt(page)
        parcel.writeInt(pages)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseGroupData> {
        override fun createFromParcel(parcel: Parcel): CourseGroupData {
            return CourseGroupData(
                parcel.readString()!!,
                parcel.readInt(),
                {
                    // This lambda runs at once inside the argument list. Kotlin evaluates
                    // arguments left to right, so the count and groups are read after limit and
                    // before page, matching the write order.
                    val list = mutableListOf<CourseGroup>()
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        list.add(CourseGroup.createFromParcel(parcel))
                    }
                    list
                }(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CourseGroupData?> {
            return arrayOfNulls(size)
        }
    }
}
