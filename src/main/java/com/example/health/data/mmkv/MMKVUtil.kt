/*
 * Saves settings and session data in MMKV's default instance, with one string key per value. The
 * class keeps no state of its own: every accessor reads or writes MMKV.defaultMMKV() directly. For
 * that reason, companion init must run before any other call. Objects are stored in two ways: the
 * login result as a Gson JSON string, and the config as a Parcelable. The companion also holds the
 * video-related flags and a lazily created shared instance.
 */
package com.example.health.data.mmkv

import android.content.Context
import com.example.health.data.entity.ConfigData
import com.example.health.data.entity.LoginResult
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

/**
 * 本地存储
 */
class MMKVUtil {

    /**
     * Read back by getAppConfig using decodeParcelable under the same key.
     */
    fun storeAppConfig(config: ConfigData?) {
        MMKV.defaultMMKV().encode("appConfig", config)
    }


    fun storeReminder(time: List<String>?) {
        // Going through a set drops duplicate times and loses their order, so getReminders may
        // return them in a different order.
        val value: MutableSet<String>? = time?.toHashSet()?.toMutableSet()
        MMKV.defaultMMKV().encode("reminders", value)
    }

    fun getReminders(): MutableList<String>? {
        // The empty-set default makes a missing key yield an empty list rather than null.
        val value: MutableSet<String>? =
            MMKV.defaultMMKV().decodeStringSet("reminders", mutableSetOf())
        return value?.toMutableList()
    }

    fun storeLoginResult(loginResult: LoginResult) {
        // Saved as a JSON string, which getLoginResult parses back with Gson.
        MMKV.defaultMMKV().encode("login_result", Gson().toJson(loginResult))
    }

    fun getLoginResult(): LoginResult? {
        // Null when the key is absent, for example after removeLoginResult.
        val value: String? = MMKV.defaultMMKV().getString("login_result", null)
        if (value != null) {
            return Gson().fromJson(value, LoginResult::class.java)
        }
        return null
    }

    //声音开关
    fun storeSoundOpen(isOpen: Boolean) {
        MMKV.defaultMMKV().encode("sound_switch", isOpen)
    }

    fun getSoundOpen(): Boolean {
        // Defaults to true, so sound counts as on until it is stored as false.
        return MMKV.defaultMMKV().getBoolean("sound_switch", true)
    }

    //震动开关
    fun storeVibrateOpen(isOpen: Boolean) {
        MMKV.defaultMMKV().encode("vibrate_switch", isOpen)
    }

    fun getVibrateOpen(): Boolean {
        return MMKV.defaultMMKV().getBoolean("vibrate_switch", true)
    }

    fun removeLoginResult() {
        MMKV.defaultMMKV().removeValueForKey("login_result")
    }

    fun getCurrentIconPath(): String {
        // The non-null default is what lets the !! assertion hold when the key was never written.
        return MMKV.defaultMMKV().getString("current_icon_path", "icon_default")!!
    }

    fun storeIconPath(path: String) {
        MMKV.defaultMMKV().encode("current_icon_path", path)
    }

    var isFirst: Boolean
        get() {
            // Reads true until something assigns false.
            return MMKV.defaultMMKV().decodeBool("isFirst", true)
        }
        set(value) {
            MMKV.defaultMMKV().encode("isFirst", value)
        }

    fun guide(): Boolean {
        return MMKV.defaultMMKV().decodeBool("guide", true)
    }

    fun setGuide(value: Boolean) {
        MMKV.defaultMMKV().encode("guide", value)
    }

    fun getAppConfig(): ConfigData? {
        return MMKV.defaultMMKV().decodeParcelable("appConfig", ConfigData::class.java)
    }

    fun storeSex(sex: Int) {
        MMKV.defaultMMKV().encode("sex", sex)
    }

    fun getSex(): Int {
        // Unset returns MMKV's int default, 0.
        return MMKV.defaultMMKV().decodeInt("sex")
    }

    companion object {
        /**
         * Must run before any defaultMMKV call. Data files go under the app's files directory in
         * an mmkv subfolder.
         */
        fun init(context: Context) {
            MMKV.initialize(
                context,
                context.filesDir.absolutePath + "/mmkv",
                MMKVLogLevel.LevelDebug
            )
        }

        //视频弹窗
        fun videoDialog(): Boolean {
            // One-shot flag: the first call returns true and then writes false, so every later
            // call returns false.
            val value = MMKV.defaultMMKV().decodeBool("video_dialog", true)
            MMKV.defaultMMKV().encode("video_dialog", false)
            return value
        }

        //视频播放的控制相关
        fun setShowVideoLayout(isShow: Boolean) {
            MMKV.defaultMMKV().encode("video_layout", isShow)
        }

        fun getVideoLayoutIsShow(): Boolean {
            return MMKV.defaultMMKV().decodeBool("video_layout", true)
        }

        /**
         * Created on first access, under a lock.
         */
        val instance: MMKVUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MMKVUtil() }
    }


}
