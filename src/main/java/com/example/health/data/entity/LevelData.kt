/*
 * Holds a level record mapped from JSON by the Gson names, with every field nullable, and copies
 * it through an Android Parcel. Each nullable Int is written as a presence flag, followed by the
 * value only when it is present, so the Parcel constructor must read flags and values in exactly
 * the order writeToParcel writes them.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LevelData(

    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("is_get") val isGet: Int?,
    @SerializedName("level") val level: Int?,
    @SerializedName("level_number") val levelNumber: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("percent") val percent: String?,
    @SerializedName("updated_at") val updatedAt: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        // The flag keeps null apart from any real number, including 0.
        id.let{if(it == null){parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt(it)}}
        isGet.let{if(it == null){parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt(it)}}
        level.let{if(it == null){parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt(it)}}
        levelNumber.let{if(it == null){parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt(it)}}
        parcel.writeString(name)
        parcel.writeString(percent)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LevelData> {
        override fun createFromParcel(parcel: Parcel): LevelData {
            return LevelData(parcel)
        }

        override fun newArray(size: Int): Array<LevelData?> {
            return arrayOfNulls(size)
        }
    }
}
