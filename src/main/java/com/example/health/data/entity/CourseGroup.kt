/*
 * Holds a lesson group with its text, cover URLs, colors and lessons, filled by Gson from the JSON
 * keys in the SerializedName annotations and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the fields in the same order, so any field added,
 * removed or moved must be changed in both places. Nullable Ints travel as a flag plus a value,
 * and the lesson list travels as a size plus its items.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CourseGroup(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("label_lesson_group_id")
    val labelLessonGroupId: String?,
    @SerializedName("label_lesson_group_name")
    val labelLessonGroupName: String?,
    @SerializedName("lesson_group_cover_url_detail")
    val lessonGroupCoverUrlDetail: String?,
    @SerializedName("lesson_group_cover_url_list")
    val lessonGroupCoverUrlList: String?,
    @SerializedName("lesson_group_describe")
    val lessonGroupDescribe: String?,
    @SerializedName("lesson_group_detail")
    val lessonGroupDetail: String?,
    @SerializedName("lesson_group_main_title")
    val lessonGroupMainTitle: String?,
    @SerializedName("lesson_group_people")
    val lessonGroupPeople: Long,
    @SerializedName("lesson_group_title")
    val lessonGroupTitle: String?,
    @SerializedName("lessons_list")
    val lessonsList: List<Lesson>,
    @SerializedName("sex")
    val sex: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("lesson_group_bg_color")
    var bgColor: String,// 背景颜色
    @SerializedName("app_label_color")
    var labelColor: String,// 标签背景
    @SerializedName("updated_at")
    val updatedAt: String?
) : Parcelable {
    /**
     * Rebuilds the object from a Parcel filled by writeToParcel. Each read consumes the next
     * value, so a read out of order shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        mutableListOf<Lesson>().apply {
            val size = parcel.readInt()
            repeat(size) {
                this.add(Lesson.createFromParcel(parcel))
            }
        },
        with(parcel.readInt()){
            if(this == 0){
                null
            }else{
                parcel.readInt()
            }
        },
        with(parcel.readInt()){
            if(this == 0){
                null
            }else{
                parcel.readInt()
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeInt(id)
        parcel.writeString(labelLessonGroupId)
        parcel.writeString(labelLessonGroupName)
        parcel.writeString(lessonGroupCoverUrlDetail)
        parcel.writeString(lessonGroupCoverUrlList)
        parcel.writeString(lessonGroupDescribe)
        parcel.writeString(lessonGroupDetail)
        parcel.writeString(lessonGroupMainTitle)
        parcel.writeLong(lessonGroupPeople)
        parcel.writeString(lessonGroupTitle)
        parcel.writeInt(lessonsList.size)
        lessonsList.forEach { it.writeToParcel(parcel,flags) }
        // A present sex is written as 1 and then the value, so sex 2 becomes 1, 2, while null
        // becomes a single 0, matching the flag read in the constructor.
        if(sex == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(sex)
        }
        if(status == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(bgColor)
        parcel.writeString(labelColor)
        parcel.writeString(updatedAt)
    }

    /**
     * Android finds the Parcelable factory through the static CREATOR field, which this named
     * companion object supplies.
     */
    companion object CREATOR : Parcelable.Creator<CourseGroup> {
        override fun createFromParcel(parcel: Parcel): CourseGroup {
            return CourseGroup(parcel)
        }

        override fun newArray(size: Int): Array<CourseGroup?> {
            return arrayOfNulls(size)
        }
    }
}
