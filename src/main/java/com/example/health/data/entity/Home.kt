/*
 * Bundles a home page and a lesson list from one JSON response, parcelling each as a presence flag
 * followed by that child's own data. The Parcel constructor reads them back in writeToParcel's
 * order: homePage first, then lessonList.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Home(
    @SerializedName("home_page")
    val homePage: HomePage?,
    @SerializedName("lesson_list")
    val lessonList: LessonList?
):Parcelable{
    /**
     * Each child creator must consume exactly the bytes its writer wrote, or the lessonList flag
     * is read from the wrong offset.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else HomePage.CREATOR.createFromParcel(parcel),
        if (parcel.readInt()==0) null else LessonList.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (homePage==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            homePage.writeToParcel(parcel, flags)
        }
        if (lessonList==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            lessonList.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Home> {
        override fun createFromParcel(parcel: Parcel): Home {
            return Home(parcel)
        }

        override fun newArray(size: Int): Array<Home?> {
            return arrayOfNulls(size)
        }
    }
}
