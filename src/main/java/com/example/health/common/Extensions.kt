package com.example.health.common

// 与 DisplayUtil.kt 的同名顶层函数分开放，避免 JVM 签名冲突

fun Float.dp2px(): Int = dp2px(this)

/**
 * Calls the top-level dp2px(Int), not itself, because this extension takes no argument.
 */
fun Int.dp2px(): Int = dp2px(this)

fun String.isColor(): Boolean = isColor(this)

/**
 * 中国大陆手机号
 */
fun String.isPhone(): Boolean = Regex("^1[3-9]\\d{9}$").matches(this)
