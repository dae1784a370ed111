package com.example.health.data.entity

import com.google.gson.annotations.SerializedName

/**
 * One order of the purchase record list.
 */
data class PurchasingRecordData(
    @SerializedName("order_set_price_name")
    val orderSetPriceName: String?,
    @SerializedName("order_set_price_id_type")
    val orderSetPriceIdType: Int,//3 = 永久
    @SerializedName("user_expire_at")
    val userExpireAt: String?,
    @SerializedName("order_number")
    val orderNumber: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("order_pay_price")
    val orderPayPrice: String?
)
