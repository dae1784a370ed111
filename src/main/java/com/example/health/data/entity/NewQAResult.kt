/*
 * Holds a result that Gson reads from snake_case JSON keys: age and BMI with their messages, a
 * lesson group, a point score and optional suggestions. It is Parcelable so it can pass between
 * Android components. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them. The nested LessonList is written inline through its own writeToParcel and read back
 * through its CREATOR.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewQAResult(
    @SerializedName("age")
    val age: Int,
    @SerializedName("age_msg")
    val ageMsg: String,
    @SerializedName("bmi")
    val bmi: Double,
    @SerializedName("bmi_msg")
    val bmiMsg: String,
    @SerializedName("lesson_group")
    val lessonGroup: LessonList,
    @SerializedName("point")
    val point: Int,
    @SerializedName("suggest_msg")
    val suggestMsg: List<String>?
) : Parcelable {
    /**
     * The !! on both message strings throws if a null string was parcelled. suggestMsg comes back
     * null when a null list was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        LessonList.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(age)
        parcel.writeString(ageMsg)
        parcel.writeDouble(bmi)
        parcel.writeString(bmiMsg)
        lessonGroup.writeToParcel(parcel, flags)
        parcel.writeInt(point)
        parcel.writeStringList(suggestMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewQAResult> {
        override fun createFromParcel(parcel: Parcel): NewQAResult {
            return NewQAResult(parcel)
        }

        override fun newArray(size: Int): Array<NewQAResult?> {
            return arrayOfNulls(size)
        }
    }


}
