/*
 * Holds a login token, its type and optional user info, and copies them through an Android Parcel
 * in a fixed order, with a presence flag written before the user.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

data class LoginResult (

	val token : String,
	val token_type : String,
	var user : UserInfo?
) :Parcelable{
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel)) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(token)
		parcel.writeString(token_type)
		user.let{if(it == null){
			parcel.writeInt(0)}else{
			parcel.writeInt(1)
			it.writeToParcel(parcel, flags)}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LoginResult> {
		override fun createFromParcel(parcel: Parcel): LoginResult {
			return LoginResult(parcel)
		}

		override fun newArray(size: Int): Array<LoginResult?> {
			return arrayOfNulls(size)
		}
	}

}
