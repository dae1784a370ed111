/*
 * Holds the logged-in user's profile; Gson maps JSON by property name except useFreeNumber, and
 * the class crosses components as a Parcel of thirteen values written and read in declaration
 * order.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The logged-in user; JSON keys are the property names. Kept in MMKV as JSON inside LoginResult.
 */
data class UserInfo(
    val id: Int,
    var name: String?,
    val img: String?,//头像
    var mobile: String?,
    var sex: Int,//1 男 2 女
    var birthday: String?,//yyyy-MM-dd
    var height: Int,//0 = 未设置
    var weight: String?,
    var role_type: String?,//"1" 普通 "2" 会员 "3" 永久会员
    val expire_at: String?,//yyyy-MM-dd HH:mm:ss
    var now_level_id: Int,
    @SerializedName("use_free_number")
    var useFreeNumber: Int,
    var is_match: Int//1 = 已完成问卷匹配
) : Parcelable {
    /**
     * This named companion becomes the static CREATOR field Parcelable requires; its reads must
     * follow writeToParcel's order one for one.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                id = parcel.readInt(),
                name = parcel.readString(),
                img = parcel.readString(),
                mobile = parcel.readString(),
                sex = parcel.readInt(),
                birthday = parcel.readString(),
                height = parcel.readInt(),
                weight = parcel.readString(),
                role_type = parcel.readString(),
                expire_at = parcel.readString(),
                now_level_id = parcel.readInt(),
                useFreeNumber = parcel.readInt(),
                is_match = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 as nothing here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes ints for id, sex, height, now_level_id, useFreeNumber and is_match and nullable
     * strings for the rest; a new field must be added here and in createFromParcel at the matching
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(img)
        parcel.writeString(mobile)
        parcel.writeInt(sex)
        parcel.writeString(birthday)
        parcel.writeInt(height)
        parcel.writeString(weight)
        parcel.writeString(role_type)
        parcel.writeString(expire_at)
        parcel.writeInt(now_level_id)
        parcel.writeInt(useFreeNumber)
        parcel.writeInt(is_match)
    }
}
