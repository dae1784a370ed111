package com.example.health.data.entity

import com.google.gson.annotations.SerializedName

/**
 * One membership price (set_price row).
 */
data class ProductData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_main_recommend")
    val isMainRecommend: Int,//1 = 推荐
    @SerializedName("describe_time")
    val describeTime: String?,
    @SerializedName("describe_money")
    val describeMoney: String?,
    @SerializedName("describe_word")
    val describeWord: String?
)
