/*
 * Carries one lesson of a list, read from JSON through the SerializedName keys and passed between
 * components as a Parcel of seven values: two ints around five nullable strings.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One lesson (course) in a list; the parcel layout follows the field order below.
 */
data class Lesson(
    @SerializedName("id")
    val id: Int,
    @SerializedName("lesson_title")
    val lessonTitle: String?,
    @SerializedName("lesson_title_deputy")
    val lessonTitleDeputy: String?,
    @SerializedName("lesson_cover_url")
    val lessonCoverUrl: String?,
    @SerializedName("lesson_cover_url_list")
    val lessonCoverUrlList: String?,
    @SerializedName("tag_url")
    val tagUrl: String?,
    // 1 = done today
    @SerializedName("process_status")
    val processStatus: Int
) : Parcelable {
    /**
     * The companion is named CREATOR so Parcelable finds the static field; it reads id, the five
     * strings and processStatus in exactly the order writeToParcel writes them.
     */
    companion object CREATOR : Parcelable.Creator<Lesson> {
        override fun createFromParcel(parcel: Parcel): Lesson {
            return Lesson(
                id = parcel.readInt(),
                lessonTitle = parcel.readString(),
                lessonTitleDeputy = parcel.readString(),
                lessonCoverUrl = parcel.readString(),
                lessonCoverUrlList = parcel.readString(),
                tagUrl = parcel.readString(),
                processStatus = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Lesson?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors in the parcel, hence 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing or reordering a field here needs the same change in createFromParcel, otherwise
     * strings shift into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(lessonTitle)
        parcel.writeString(lessonTitleDeputy)
        parcel.writeString(lessonCoverUrl)
        parcel.writeString(lessonCoverUrlList)
        parcel.writeString(tagUrl)
        parcel.writeInt(processStatus)
    }
}
