/*
 * Describes one answer choice: its score, its titles, an optional lesson group, the question it
 * belongs to and the one it leads to. Gson fills it from JSON. It is parcelled either alone or
 * inside QuestionData's option list, so its write and read sequences must match exactly or every
 * later field of the enclosing question is misread. Each nullable Int is preceded by a presence
 * int.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionOption(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("next_subject_id")
    val nextSubjectId: String = "0",
    @SerializedName("option_score")
    val optionScore: Int?,
    @SerializedName("option_title")
    val optionTitle: String?,
    @SerializedName("option_title_zh_cn")
    val optionTitleZh: String?,
    @SerializedName("lesson_group_id")
    val lessonGroupId: Int?,
    @SerializedName("subject_id")
    val subjectId: String,
    @SerializedName("updated_at")
    val updatedAt: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<QuestionOption> {
        override fun createFromParcel(parcel: Parcel): QuestionOption {
            return QuestionOption(
                createdAt = parcel.readString(),
                id = parcel.readInt(),
                nextSubjectId = parcel.readString()!!,
                optionScore = if (parcel.readInt() == 0) null else parcel.readInt(),
                optionTitle = parcel.readString(),
                optionTitleZh = parcel.readString(),
                lessonGroupId = if (parcel.readInt() == 0) null else parcel.readInt(),
                subjectId = parcel.readString()!!,
                updatedAt = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QuestionOption?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeInt(id)
        // The default of "0" applies only when the constructor is called without this argument.
        // The stored value is written as it is.
        parcel.writeString(nextSubjectId)
        if (optionScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(optionScore)
        }
        parcel.writeString(optionTitle)
        parcel.writeString(optionTitleZh)
        // With lessonGroupId = 7 the parcel gets 1 then 7. With null it gets only 0, and the
        // reader then skips the value read.
        if (lessonGroupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lessonGroupId)
        }
        parcel.writeString(subjectId)
        parcel.writeString(updatedAt)
    }
}
