/*
 * Holds an update record that Gson fills from the JSON keys in the @SerializedName annotations,
 * and carries it between Android components as a Parcelable. writeToParcel flattens the ten fields
 * in declaration order and puts a 0/1 presence flag before each nullable Int.
 * Creator.createFromParcel reads them back in exactly that order, so any field change must be made
 * the same way in both methods. CREATOR exposes the Creator under the static name the Parcelable
 * framework looks up.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateData(
    @SerializedName("channel")
    val channel: Int?,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("describe")
    val describe: String?,
    @SerializedName("download_path")
    val downloadPath: String,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_force_update")
    val isForceUpdate: Int = 0,
    @SerializedName("is_online")
    val isOnline: Int?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("version")
    val version: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, channel = 5 writes 1 then 5, while null writes only 0, so the reader
        // consumes one Int instead of two.
        if(channel ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(channel)
        }
        // code and isForceUpdate are non-null with a default of 0, so they are written bare, with
        // no presence flag.
        parcel.writeInt(code)
        parcel.writeString(createdAt)
        parcel.writeString(describe)
        // downloadPath is a non-null String here, which is what lets createFromParcel assert the
        // value it reads back with !!.
        parcel.writeString(downloadPath)
        if(id ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeInt(isForceUpdate)

        if(isOnline ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isOnline)
        }

        parcel.writeString(updatedAt)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdateData> {
        // Nullable Ints are preceded by a 0/1 presence flag, mirroring writeToParcel
        override fun createFromParcel(parcel: Parcel): UpdateData {
            return UpdateData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<UpdateData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateData> = Creator()
    }


}
