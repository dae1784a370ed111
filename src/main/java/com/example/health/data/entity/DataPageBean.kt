/*
 * Carries an exercise statistics page, mapped from JSON by Gson: three totals plus five optional
 * lists of day logs, history entries, rank items and lessons. writeToParcel writes the totals
 * first, then each list in declaration order. Each list is written as a presence flag, which is 0
 * for null or 1 followed by a size and the items. createFromParcel must read everything back in
 * exactly that order.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataPageBean(
    @SerializedName("count_day")
    val countDay:Int = 0,
    @SerializedName("count_time")
    val countTime:Int = 0,
    @SerializedName("count_lesson")
    val courseCount:Int = 0,
    @SerializedName("exercise_week_day_log")
    val exerciseWeekDayLog:List<ExerciseDayLog>?,
    @SerializedName("exercise_month_day_log")
    val exerciseMonthDayLog:List<ExerciseDayLog>?,
    @SerializedName("pen_di_list")
    val penDiList:List<History>?,
    @SerializedName("rank_list")
    val rankList:List<RankItemData>?,
    @SerializedName("lesson_list")
    var lessonList:List<Lesson>?
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(countDay)
        parcel.writeInt(countTime)
        parcel.writeInt(courseCount)
        // A null list and an empty list look different in the parcel. Null writes a lone 0, while
        // empty writes 1 and then size 0, so the reader can restore each case. For example, two
        // logs write 1, 2, log, log.
        if (exerciseWeekDayLog == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(exerciseWeekDayLog.size)
            for(log in exerciseWeekDayLog) log.writeToParcel(parcel,flags)
        }
        if (exerciseMonthDayLog == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(exerciseMonthDayLog.size)
            for(log in exerciseMonthDayLog) log.writeToParcel(parcel,flags)
        }
        if(penDiList == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(penDiList.size)
            for(history in penDiList) history.writeToParcel(parcel,flags)
        }
        if(rankList == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(rankList.size)
            for(rankItem in rankList) rankItem.writeToParcel(parcel,flags)
        }
        if(lessonList == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            // lessonList is a var, so Kotlin cannot smart-cast it after the null check, and !! is
            // needed here and in the loop.
            parcel.writeInt(lessonList!!.size)
            for(lesson in lessonList!!) lesson.writeToParcel(parcel,flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataPageBean> {
        override fun createFromParcel(parcel: Parcel): DataPageBean {
            return DataPageBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if(parcel.readInt() != 0) arrayListOf<ExerciseDayLog>().apply {
                    val size = parcel.readInt()
                    // Each createFromParcel call moves the parcel past one record, so the loop
                    // depends on the size written earlier matching the number of records.
                    for(i in 0 until size) add(ExerciseDayLog.createFromParcel(parcel))
                } else null,
                if(parcel.readInt() != 0) ArrayList<ExerciseDayLog>().apply {
                    val size = parcel.readInt()
                    for(i in 0 until size) add(ExerciseDayLog.createFromParcel(parcel))
                } else null,
                if(parcel.readInt() != 0) ArrayList<History>().apply {
                    val size = parcel.readInt()
                    for(i in 0 until size) add(History.createFromParcel(parcel))} else null,
                if(parcel.readInt() != 0) ArrayList<RankItemData>().apply {
                    val size = parcel.readInt()
                    for(i in 0 until size) add(RankItemData.createFromParcel(parcel))
                } else null,
                if(parcel.readInt() != 0) ArrayList<Lesson>().apply {
                    // For a null lessonList the flag was 0, so no size is read and the lessons
                    // argument becomes null.
                    val size = parcel.readInt()
                    for(i in 0 until size) {
                        add(Lesson.createFromParcel(parcel))
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<DataPageBean?> {
            return arrayOfNulls(size)
        }
    }
}
