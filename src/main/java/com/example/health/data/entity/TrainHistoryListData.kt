/*
 * Groups the training records of one date and sits between TrainHistoryData and the individual
 * items when the history is parcelled. The date string is written first, then the optional list.
 * Each item goes out through its own writeToParcel and comes back through
 * TrainHistoryItemData.CREATOR, so no class names are stored for the nested items.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrainHistoryListData(
    @SerializedName("date")
    val date: String,
    @SerializedName("list")
    val list: List<TrainHistoryItemData>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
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

    companion object CREATOR : Parcelable.Creator<TrainHistoryListData> {
        override fun createFromParcel(parcel: Parcel): TrainHistoryListData {
            // The date is always written from a non-null String, so this assertion holds for
            // parcels that this class produced.
            val date = parcel.readString()!!
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val items = ArrayList<TrainHistoryItemData>(size)
                repeat(size) {
                    items.add(TrainHistoryItemData.CREATOR.createFromParcel(parcel))
                }
                items
            }
            return TrainHistoryListData(date, list)
        }

        override fun newArray(size: Int): Array<TrainHistoryListData?> {
            return arrayOfNulls(size)
        }
    }
}
