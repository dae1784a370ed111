/*
 * Pairs an optional lesson group with its lessons, mapped from JSON by the Gson names, and copies
 * both through an Android Parcel; the Parcel constructor must read fields in the same order
 * writeToParcel writes them.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class LessonList (

	@SerializedName("lesson_group") val lessonGroup : LessonGroup?,
	@SerializedName("lessons") val lessons : List<Lesson>
) : Parcelable {
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcelableCreator<LessonGroup>().createFromParcel(parcel),
		List(parcel.readInt()) { Lesson.CREATOR.createFromParcel(parcel) }) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Writes 0 for a missing group, or 1 and then the group, which is the flag the constructor
		// checks before reading a group.
		lessonGroup.let{if(it == null){
			parcel.writeInt(0)}else{
			parcel.writeInt(1)
			it.writeToParcel(parcel, flags)}
		}
		// The count goes first so the reader knows how many lessons to build; an empty list writes
		// only 0.
		parcel.writeInt(lessons.size)
		for (lesson in lessons) {
			lesson.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LessonList> {
		override fun createFromParcel(parcel: Parcel): LessonList {
			return LessonList(parcel)
		}

		override fun newArray(size: Int): Array<LessonList?> {
			return arrayOfNulls(size)
		}
	}

}
