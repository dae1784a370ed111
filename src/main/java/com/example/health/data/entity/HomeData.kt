/*
 * Plain data holder that is not Parcelable and uses no SerializedName key mapping.
 */
package com.example.health.data.entity

data class HomeData(
    val list:List<HighTrainData>,val now_level_id:Int,
    val now_level: Level,val user_level_exercise_count:Int
)
