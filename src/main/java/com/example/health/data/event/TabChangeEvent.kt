/*
 * Data class holding one tab position; equality and hashing use pos.
 */
package com.example.health.data.event

data class TabChangeEvent(val pos:Int)
