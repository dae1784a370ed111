/*
 * Holds one page of training history as Gson parses it from JSON: the current page number, a page
 * count and an optional list of per-date groups. The class can also be sent through a Parcel.
 * writeToParcel writes the two ints and then the group list, handing each group to
 * TrainHistoryListData.writeToParcel. CREATOR.createFromParcel reads the same values back in the
 * same order, so both sides must change together.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrainHistoryData(
    @SerializedName("page")
    val page: Int,
    @SerializedName("count_page")
    val countPage: Int,
    @SerializedName("list")
    val list: List<TrainHistoryListData>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(countPage)
        // Null marker, then the size and each item
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainHistoryData> {
        override fun createFromParcel(parcel: Parcel): TrainHistoryData {
            val page = parcel.readInt()
            val countPage = parcel.readInt()
            // A 0 marker yields a null list. For any other marker the next int is the size, so two
            // groups are stored as 1, 2 and then each group's own fields.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<TrainHistoryListData>(size)
                repeat(size) {
                    // Groups are written inline without class information, so the reader calls
                    // TrainHistoryListData.CREATOR directly rather than a generic parcelable
                    // reader.
                    items.add(TrainHistoryListData.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return TrainHistoryData(page, countPage, list)
        }

        override fun newArray(size: Int): Array<TrainHistoryData?> {
            return arrayOfNulls(size)
        }
    }
}
