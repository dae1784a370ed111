/*
 * Holds one level's id, numbers, percent and name, and copies them through an Android Parcel as
 * three ints followed by two nullable strings, in the same order on read and write.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Level(val id: Int, val level: Int, val level_number: Int, val percent: String?, val name:String?) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Reordering these writes without also reordering the constructor's reads would shift every
     * field when the level is read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(level)
        parcel.writeInt(level_number)
        parcel.writeString(percent)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Level> {
        override fun createFromParcel(parcel: Parcel): Level {
            return Level(parcel)
        }

        override fun newArray(size: Int): Array<Level?> {
            return arrayOfNulls(size)
        }
    }
}
