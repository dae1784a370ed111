/*
 * Wraps a payment response whose "res" JSON field stays untyped.
 */
package com.example.health.data.entity

import com.google.gson.annotations.SerializedName

data class PayData(
    @SerializedName("res")
    val payRes: Any
)
