package com.example.health.data.entity

import com.google.gson.annotations.SerializedName

/**
 * One user comment shown on the purchase page; point is the star mark.
 */
data class ProductCommentData(
    @SerializedName("img")
    val img: String?,
    @SerializedName("nick_name")
    val nickName: String?,
    @SerializedName("describe")
    val describe: String?,
    @SerializedName("point")
    val point: Int?
)
