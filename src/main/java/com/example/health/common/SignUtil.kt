/*
 * Returns a new request whose URL carries the added timestamp and sign; method, headers and body
 * are copied over unchanged by newBuilder.
 */
package com.example.health.common

import java.security.MessageDigest
import okhttp3.FormBody
import okhttp3.Request

/**
 * 请求签名：加 timestamp（秒），再把查询参数、表单字段和 ParamsInterceptor 加上的 Authorization、
 * device-name 头按名字排序拼成 "k=v&k=v"，取 MD5（小写十六进制）作为 sign，timestamp 和 sign 都放在查询参数里
 */
object SignUtil {

    fun sign(request: Request): Request {
        val url = request.url().newBuilder()
            .addQueryParameter("timestamp", (System.currentTimeMillis() / 1000).toString())
            .build()
        // sortedMapOf keeps keys in ascending String order, so the joined text is stable: b=2 and
        // a=1 join as a=1&b=2. A later source with the same name overwrites an earlier one.
        val params = sortedMapOf<String, String>()
        // A parameter repeated in the URL contributes only its first value; the timestamp added
        // above is signed too.
        url.queryParameterNames().forEach { params[it] = url.queryParameter(it) ?: "" }
        (request.body() as? FormBody)?.let {
            for (i in 0 until it.size()) {
                params[it.name(i)] = it.value(i)
            }
        }
        listOf("Authorization", "device-name").forEach { name ->
            request.header(name)?.let { params[name] = it }
        }
        val text = params.entries.joinToString("&") { "${it.key}=${it.value}" }
        val sign = MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
        return request.newBuilder()
            .url(url.newBuilder().addQueryParameter("sign", sign).build())
            .build()
    }
}
