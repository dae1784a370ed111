/*
 * Id and name pair, read from JSON by Gson and passed between components as Parcelable.
 */
package com.example.health.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LabelLessonName(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
) : Parcelable
