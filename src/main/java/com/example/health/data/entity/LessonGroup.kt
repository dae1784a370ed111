/*
 * Models a lesson group that Gson reads from the JSON keys given in each SerializedName, with
 * Parcelable code that Parcelize generates. Almost every field is nullable, so absent keys arrive
 * as null, and getLesson may also contain null entries.
 */
package com.example.health.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * lessonGroupPeople is the only non-nullable field. It is a primitive Long, so when its key is
 * missing, Gson's reflective parsing leaves it at 0 rather than failing.
 */
@Parcelize
data class LessonGroup(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("get_lesson")
    val getLesson: List<Lesson?>?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("label_lesson_group_id")
    val labelLessonGroupId: String?,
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
    @SerializedName("sex")
    val sex: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("updated_at")
    val updatedAt: String?
) : Parcelable
