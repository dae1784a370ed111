/*
 * Holds home page content from JSON: images, four titles, and popup settings for a video and a
 * join image, each with an Int show switch. Gson fills the fields by their SerializedName keys,
 * and the class is Parcelable so it can travel inside Home or on its own. The writer and the
 * Parcel constructor walk all nineteen fields in the same order, so adding, removing or reordering
 * a field means editing both together.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomePage(
    @SerializedName("created_at")
    val createdAt:String?,
    @SerializedName("id")
    val id:Int?,
    @SerializedName("img_url")
    val imgUrl:String?,
    @SerializedName("img_url_login")
    val imgUrlLogin:String?,
    @SerializedName("sex")
    val sex:Int?,
    @SerializedName("status")
    val status:Int?,
    @SerializedName("title_1")
    val title1:String?,
    @SerializedName("title_2")
    val title2:String?,
    @SerializedName("title_3")
    val title3:String?,
    @SerializedName("title_4")
    val title4:String?,
    @SerializedName("alert_title")
    val videoTitle:String?,//弹出框标题
    @SerializedName("alert_title_2")
    val videoDesc:String?,//弹出框内容
    @SerializedName("alert_cover")
    val videoCover:String?,//视频封面地址
    @SerializedName("alert_view")
    val videoUrl:String?,//视频地址
    @SerializedName("alert_view_is_show")
    val videoIsShow:Int,//是否显示视频
    @SerializedName("join_img_url")
    val joinImage:String?,//弹出框图片
    @SerializedName("join_img_jump_url")
    val joinUrl:String?,//跳转地址
    @SerializedName("join_img_show")
    val joinIsShow:Int,//是否显示弹出框图片
    @SerializedName("updated_at")
    val updatedAt:String?
):Parcelable{

    /**
     * Only id, sex and status are preceded by a presence flag. The two non-null show switches are
     * plain ints, and the string fields rely on writeString and readString carrying null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        // For example, an id of 7 writes 1 then 7, while a null id writes only 0 and the reader
        // skips the value.
        if (id==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(imgUrl)
        parcel.writeString(imgUrlLogin)
        if (sex==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(sex)
        }
        if (status==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(title1)
        parcel.writeString(title2)
        parcel.writeString(title3)
        parcel.writeString(title4)
        parcel.writeString(videoTitle)
        parcel.writeString(videoDesc)
        parcel.writeString(videoCover)
        parcel.writeString(videoUrl)
        // videoIsShow is non-null, so it is written bare with no flag, and the constructor reads
        // it back with a single readInt.
        parcel.writeInt(videoIsShow)
        parcel.writeString(joinImage)
        parcel.writeString(joinUrl)
        parcel.writeInt(joinIsShow)
        parcel.writeString(updatedAt)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the CREATOR name to rebuild a HomePage, including when Home
     * reads its nested page.
     */
    companion object CREATOR : Parcelable.Creator<HomePage> {
        override fun createFromParcel(parcel: Parcel): HomePage {
            return HomePage(parcel)
        }

        override fun newArray(size: Int): Array<HomePage?> {
            return arrayOfNulls(size)
        }
    }
}
