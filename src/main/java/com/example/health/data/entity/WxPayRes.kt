/*
 * Holds seven nullable string fields that Gson maps from JSON keys, and makes them Parcelable.
 * writeToParcel writes them in declaration order, and createFromParcel passes seven readString
 * results by position to the constructor, so the two sequences must stay aligned. Every field has
 * the same String type, so a swap would compile and silently put values in the wrong fields.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WxPayRes(
    @SerializedName("appid")
    val appid: String?,
    @SerializedName("noncestr")
    val noncestr: String?,
    @SerializedName("package")
    val packageX: String?,
    @SerializedName("partnerid")
    val partnerid: String?,
    @SerializedName("prepayid")
    val prepayid: String?,
    @SerializedName("sign")
    val sign: String?,
    @SerializedName("timestamp")
    val timestamp: String?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appid)
        parcel.writeString(noncestr)
        // packageX carries the JSON key "package", which is a keyword in Kotlin and cannot be a
        // plain property name.
        parcel.writeString(packageX)
        parcel.writeString(partnerid)
        parcel.writeString(prepayid)
        parcel.writeString(sign)
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WxPayRes> {
        override fun createFromParcel(parcel: Parcel): WxPayRes {
            return WxPayRes(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WxPayRes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WxPayRes> = Creator()
    }

}
