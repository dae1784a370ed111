/*
 * Holds one question and its list of options, mapped from JSON by Gson and passed between
 * components as a Parcelable. writeToParcel and createFromParcel share a fixed layout: createdAt,
 * id, an option block, a subjectSort block, title, then updatedAt. A nullable non-string value is
 * written as a presence int (0 for null, or 1 followed by the value). Each option is embedded
 * inline through QuestionOption's own parcel methods.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionData(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("option")
    val option: List<QuestionOption>?,
    @SerializedName("subject_sort")
    val subjectSort: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("updated_at")
    val updatedAt: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<QuestionData> {
        override fun createFromParcel(parcel: Parcel): QuestionData {
            return QuestionData(
                createdAt = parcel.readString(),
                id = parcel.readString()!!,
                option = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<QuestionOption>(size).apply {
                        repeat(size) {
                            // QuestionOption's reader consumes exactly the values its
                            // writeToParcel produced. After the last option, the parcel is
                            // positioned at the subjectSort flag.
                            add(QuestionOption.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                subjectSort = if (parcel.readInt() == 0) null else parcel.readInt(),
                title = parcel.readString(),
                updatedAt = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QuestionData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeString(id)
        if (option == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(option.size)
            option.forEach { it.writeToParcel(parcel, flags) }
        }
        if (subjectSort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, subjectSort = 3 writes the ints 1 then 3, while null writes a single 0,
            // which the reader checks before reading a second int.
            parcel.writeInt(subjectSort)
        }
        parcel.writeString(title)
        parcel.writeString(updatedAt)
    }
}
