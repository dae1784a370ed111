/*
 * Generic reply envelope with status code, message and typed payload; 200 marks success.
 */
package com.example.health.base

/**
 * 接口返回的统一外层结构
 */
data class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
) {
    enum class ResponseCode(val code: Int) {
        SUCCESS(200)
    }
}
