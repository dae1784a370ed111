/*
 * Cache helpers over the app's internal cache directory, shared through one lazily built instance;
 * video URLs pass through unchanged.
 */
package com.example.health.common

import android.content.Context
import android.text.format.Formatter

class CacheUtils {

    /**
     * 没有视频缓存代理，直接播放原地址
     */
    fun getVideoProxyUrl(url: String): String {
        return url
    }

    fun cleanInternalCache(context: Context) {
        // Deletes each child of the cache directory but keeps the directory itself; a null listing
        // does nothing.
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    fun getCacheSize(context: Context): String {
        val size = context.cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
        return Formatter.formatFileSize(context, size)
    }

    companion object {
        val instance: CacheUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CacheUtils() }
    }
}
