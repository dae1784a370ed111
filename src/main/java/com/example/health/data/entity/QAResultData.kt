/*
 * Carries an assessment result (age, BMI, a point score, their messages and a list of suggestions)
 * that Gson fills from the JSON keys named in the SerializedName annotations, and that can pass
 * between Android components as a Parcelable. writeToParcel writes the six fields in declaration
 * order and CREATOR reads them back in that same order, so the two sequences must change together.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QAResultData(
    @SerializedName("age")
    val age: Int,
    @SerializedName("age_msg")
    val ageMsg: String?,
    @SerializedName("bmi")
    val bmi: Double,
    @SerializedName("bmi_msg")
    val bmiMsg: String?,
    @SerializedName("point")
    val point: Int,
    @SerializedName("suggest_msg")
    val suggestMsg: List<String>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<QAResultData> {
        override fun createFromParcel(parcel: Parcel): QAResultData {
            // Each read mirrors one write in writeToParcel. A null suggestMsg written by
            // writeStringList comes back as null from createStringArrayList, not as an empty list.
            return QAResultData(
                age = parcel.readInt(),
                ageMsg = parcel.readString(),
                bmi = parcel.readDouble(),
                bmiMsg = parcel.readString(),
                point = parcel.readInt(),
                suggestMsg = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<QAResultData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(age)
        parcel.writeString(ageMsg)
        parcel.writeDouble(bmi)
        parcel.writeString(bmiMsg)
        parcel.writeInt(point)
        parcel.writeStringList(suggestMsg)
    }
}
