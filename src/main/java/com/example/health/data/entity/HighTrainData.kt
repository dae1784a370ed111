package com.example.health.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An advanced training (JSON keys are the property names). A lesson workout is built with
 * lessonId/lessonName only, so id and title fall back to them.
 */
@Parcelize
data class HighTrainData(
    val lessonId: Int = 0,
    val lessonName: String? = null,
    val id: Int = lessonId,
    val title: String? = lessonName,
    val describe_simple: String? = null,
    val describe_detail: String? = null,
    val cover_url: String? = null,
    val inner_cover_url: String? = null,
    val exercise_count_time: Int = 0//秒
) : Parcelable
