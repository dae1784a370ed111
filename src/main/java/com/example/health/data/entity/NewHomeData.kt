/*
 * Holds a list of lessons and the home data, mapped from JSON by the Gson names, and copies both
 * through an Android Parcel.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NewHomeData (

	@SerializedName("data") val data : List<Lesson>,
	@SerializedName("home") val home : Home
) : Parcelable {
	constructor(parcel: Parcel) : this(
		List(parcel.readInt()) { Lesson.CREATOR.createFromParcel(parcel) },
		Home.CREATOR.createFromParcel(parcel)) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Writing the size first lets the constructor rebuild the list with List(size); the home
		// block then starts right after the last lesson.
		parcel.writeInt(data.size)
		for (lesson in data) {
			lesson.writeToParcel(parcel, flags)
		}
		home.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NewHomeData> {
		override fun createFromParcel(parcel: Parcel): NewHomeData {
			return NewHomeData(parcel)
		}

		override fun newArray(size: Int): Array<NewHomeData?> {
			return arrayOfNulls(size)
		}
	}

}
