/*
 * Holds no data, so an instance signals purely by its type.
 */
package com.example.health.data.event

class LoginEvent {
    // 登录事件
}
