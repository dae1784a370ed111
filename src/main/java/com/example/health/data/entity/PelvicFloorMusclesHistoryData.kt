/*
 * Holds two optional lists from a pelvic floor muscles history response, a History list and a list
 * of item records, and makes them Parcelable. Each list is written as a presence flag, then its
 * size, then each element through that element's own writeToParcel. The Parcel constructor reads
 * these back in the same order and rebuilds ArrayLists through the element CREATORs.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PelvicFloorMusclesHistoryData(
    @SerializedName("history_list")
    val historyList: List<History>?,
    @SerializedName("list")
    val list: List<PelvicFloorMusclesItemData>?
): Parcelable {
    // Each list is preceded by a 1/0 presence flag and its size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<History>(size).apply { repeat(size) { add(History.CREATOR.createFromParcel(parcel)) } }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<PelvicFloorMusclesItemData>(size).apply {
                repeat(size) { add(PelvicFloorMusclesItemData.CREATOR.createFromParcel(parcel)) }
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the 0 flag, so the reader skips the size read. A two-item list
        // writes 1, then 2, then both items. An empty list writes 1 and 0, so it comes back empty
        // rather than null.
        if (historyList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(historyList.size)
            for (history in historyList) {
                history.writeToParcel(parcel, flags)
            }
        }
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

    companion object CREATOR : Parcelable.Creator<PelvicFloorMusclesHistoryData> {
        override fun createFromParcel(parcel: Parcel): PelvicFloorMusclesHistoryData {
            return PelvicFloorMusclesHistoryData(parcel)
        }

        override fun newArray(size: Int): Array<PelvicFloorMusclesHistoryData?> {
            return arrayOfNulls(size)
        }
    }
}
