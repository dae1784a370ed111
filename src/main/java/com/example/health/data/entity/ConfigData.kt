/*
 * Holds app configuration decoded by Gson, where each SerializedName maps a JSON key to a
 * property, and passes it through Parcels. Strings go through writeString and readString, which
 * carry null, while nullable ints are written by the private writeNullableInt helper as a presence
 * flag plus value, and the Parcel constructor reads that flag to decide whether to read a value.
 * totalFreeNumber is the only non-null field and is written bare.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**配置信息**/
data class ConfigData(
        @SerializedName("channel")
        val channel: Int?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("history_path")
        val historyPath: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("ios_describe")
        val iosDescribe: String?,
        @SerializedName("ios_is_online")
        val iosIsOnline: Int?,
        @SerializedName("ios_version")
        val iosVersion: String?,
        @SerializedName("guide_h5_pay_url_android")
        val guidePayUrl: String?,
        @SerializedName("is_force_update")
        val isForceUpdate: Int?,
        @SerializedName("local_check")
        val localCheck: Int?,
        @SerializedName("update_url")
        val updateUrl: String?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("user_path")
        val userPath: String?,
        @SerializedName("free_number")
        val totalFreeNumber:Int,
): Parcelable {
        // nullable ints are stored as a 0/1 presence flag followed by the value
        private constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt()
    )

    override fun describeContents() = 0

    /**
     * Write order must match the constructor's read order field by field; one mismatch shifts
     * every later read.
     */
    override fun writeToParcel(writeBuffer: Parcel, flags: Int) = with(writeBuffer) {
        // A null channel writes just 0; a channel of 3 writes 1 then 3.
        writeNullableInt(channel)
        writeString(createdAt)
        writeString(historyPath)
        writeNullableInt(id)
        writeString(iosDescribe)
        writeNullableInt(iosIsOnline)
        writeString(iosVersion)
        writeString(guidePayUrl)
        writeNullableInt(isForceUpdate)
        writeNullableInt(localCheck)
        writeString(updateUrl)
        writeString(updatedAt)
        writeString(userPath)
        // No presence flag here, matching the plain readInt at the end of the constructor.
        writeInt(totalFreeNumber)

    }

    /**
     * Writes 0 for null, or 1 followed by the value, so a null takes one int and a present value
     * two.
     */
    private fun Parcel.writeNullableInt(value: Int?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigData> = object : Parcelable.Creator<ConfigData> {
            override fun createFromParcel(source: Parcel): ConfigData = ConfigData(source)
            override fun newArray(size: Int): Array<ConfigData?> = arrayOfNulls(size)
        }
    }
}
