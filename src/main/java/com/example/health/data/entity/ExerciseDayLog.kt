/*
 * Represents one day of exercise time mapped from JSON by Gson and moves it through a Parcel. The
 * nullable strings pass straight through writeString and readString, while the nullable id needs
 * its own flag.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExerciseDayLog(
    @SerializedName("created_at")
    val createdAt:String?,
    @SerializedName("day")
    val day:String?,
    @SerializedName("id")
    val id:Int?,
    @SerializedName("time_second")
    val timeSecond:Int,
    @SerializedName("updated_at")
    val updatedAt:String?,
    @SerializedName("user_id")
    val userId:String?
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeString(day)
        // 0 when absent, otherwise 1 followed by the id
        parcel.writeInt(if(id == null) 0 else {
            parcel.writeInt(1)
            id
        })
        parcel.writeInt(timeSecond)
        parcel.writeString(updatedAt)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExerciseDayLog> {
        override fun createFromParcel(parcel: Parcel): ExerciseDayLog {
            return ExerciseDayLog(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExerciseDayLog?> {
            return arrayOfNulls(size)
        }
    }
}
