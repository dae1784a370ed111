/*
 * Holds a creation time and a max time that Gson reads from JSON and that Android components pass
 * to each other as a Parcelable, whose writer and reader must use the same field order.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class History(
    @SerializedName("create_time")
    val createTime:String?,
    @SerializedName("max_time")
    val maxTime:Int?
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        // Null writes just 0, while 30 writes 1 then 30, which tells the reader whether a second
        // int follows.
        if (maxTime==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(maxTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<History> {
        override fun createFromParcel(parcel: Parcel): History {
            return History(parcel)
        }

        override fun newArray(size: Int): Array<History?> {
            return arrayOfNulls(size)
        }
    }
}
