/*
 * Holds one course's details as decoded from JSON, where each SerializedName gives the JSON key,
 * and carries them between Android components as a Parcelable. writeToParcel writes every field in
 * constructor order, and createFromParcel reads them back in that same order as positional
 * constructor arguments, so the two must always change together. Each nullable Int is sent as a
 * presence marker, 0 for null or 1, followed by the value only when present. The label list is
 * sent as a count, then each element in its own parcel form.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * String fields are non-nullable, so each must hold a value when parceled, because a null read
 * back makes readString()!! throw NullPointerException.
 */
data class CourseDetail(
    @SerializedName("cover_url")
    val coverUrl: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("describe_detail_en_us")
    val describeDetailEnUs: String,
    @SerializedName("describe_detail_zh_cn")
    val describeDetailZhCn: String,
    @SerializedName("describe_simple_en_us")
    val describeSimpleEnUs: String,
    @SerializedName("describe_simple_zh_cn")
    val describeSimpleZhCn: String,
    @SerializedName("exercise_count_time")
    val exerciseCountTime: Int,
    @SerializedName("high_exercise_type")
    val highExerciseType: Int?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_join")
    val isJoin: Int,
    @SerializedName("inner_cover_url")
    val innerCoverUrl: String,
    @SerializedName("label_lesson_id")
    val labelLessonId: String,
    @SerializedName("label_lesson_name")
    val labelLessonName: List<LabelLessonName>,
    @SerializedName("lesson_cover_url")
    val lessonCoverUrl: String,
    @SerializedName("lesson_cover_url_detail")
    val lessonCoverUrlDetail: String,
    @SerializedName("lesson_cover_url_list")
    val lessonCoverUrlList: String,
    @SerializedName("lesson_describe")
    val lessonDescribe: String,
    @SerializedName("lesson_detail")
    val lessonDetail: String,
    @SerializedName("lesson_is_vip")
    val lessonIsVip: Int?,
    @SerializedName("lesson_level")
    val lessonLevel: Int,
    @SerializedName("lesson_sport_prepare")
    val lessonSportPrepare: String,
    @SerializedName("lesson_suggest_prepare")
    val lessonSuggestPrepare: String,
    @SerializedName("lesson_title")
    val lessonTitle: String,
    @SerializedName("lesson_title_deputy")
    val lessonTitleDeputy: String,
    @SerializedName("people_number")
    val peopleNumber: Long,
    @SerializedName("sex")
    val sex: Int?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("title_en_us")
    val titleEnUs: String,
    @SerializedName("title_zh_cn")
    val titleZhCn: String,
    @SerializedName("updated_at")
    val updatedAt: String
): Parcelable {
    // The companion is named CREATOR, the name the Parcelable contract looks up to rebuild
    // instances from a Parcel.
    companion object CREATOR : Parcelable.Creator<CourseDetail> {
        override fun createFromParcel(parcel: Parcel): CourseDetail {
            // Arguments line up with the constructor by position; the label list is rebuilt by
            // reading its count, then creating that many LabelLessonName objects through
            // parcelableCreator.
            return CourseDetail(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, 
                parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
                run { val marker = parcel.readInt()
                    // A marker of 0 means highExerciseType was null; any other marker means one
                    // more int follows. For example, a value of 3 arrives as 1 then 3.
                    if (marker == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
                parcel.readInt().let { count -> ArrayList<LabelLessonName>(count).apply { repeat(count) { this.add(parcelableCreator<LabelLessonName>().createFromParcel(parcel)) } } },
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, 
                parcel.readString()!!, parcel.readString()!!, run { val marker = parcel.readInt()
                    // Same marker scheme for lessonIsVip, read after lessonDetail and before
                    // lessonLevel.
                    if (marker == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, 
                parcel.readString()!!, parcel.readLong(),
                run { val marker = parcel.readInt()
                    // Marker for sex, which follows the long peopleNumber.
                    if (marker == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                }, run { val marker = parcel.readInt()
                    // Marker for sort.
                    if (marker == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                }, run { val marker = parcel.readInt()
                    // Marker for status, the last nullable field before the three trailing
                    // strings.
                    if (marker == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )
        }
        
        override fun newArray(size: Int): Array<CourseDetail?> {
            // Every slot starts null; Parcel fills them when reading arrays of CourseDetail.
            return arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int {
        // 0 flags no file descriptors among the written contents.
        return 0
    }
    
    // Each write here must match the read at the same position in createFromParcel; a skipped or
    // reordered write shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverUrl)
        parcel.writeString(createdAt)
        parcel.writeString(describeDetailEnUs)
        parcel.writeString(describeDetailZhCn)
        parcel.writeString(describeSimpleEnUs)
        parcel.writeString(describeSimpleZhCn)
        parcel.writeInt(exerciseCountTime)
        highExerciseType.let {
            // Writes 1 then the value, or a single 0 for null, so the reader knows whether a
            // second int follows.
            parcel.writeInt(if (null == it) 0 else 1)
            if (null != it) {
                parcel.writeInt(it)
            }
        }
        parcel.writeInt(id)
        parcel.writeInt(isJoin)
        parcel.writeString(innerCoverUrl)
        parcel.writeString(labelLessonId)
        // The count comes first so the reader knows how many elements follow; an empty list writes
        // only 0.
        parcel.writeInt(labelLessonName.size)
        labelLessonName.forEach {
            // Each element writes its own fields, so LabelLessonName's format must match what its
            // creator reads.
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(lessonCoverUrl)
        parcel.writeString(lessonCoverUrlDetail)
        parcel.writeString(lessonCoverUrlList)
        parcel.writeString(lessonDescribe)
        parcel.writeString(lessonDetail)
        lessonIsVip.let {
            parcel.writeInt(if (null == it) 0 else 1)
            if (null != it) {
                parcel.writeInt(it)
            }
        }
        parcel.writeInt(lessonLevel)
        parcel.writeString(lessonSportPrepare)
        parcel.writeString(lessonSuggestPrepare)
        parcel.writeString(lessonTitle)
        parcel.writeString(lessonTitleDeputy)
        // Written as a long and read with readLong, so changing the field type needs both sides
        // updated.
        parcel.writeLong(peopleNumber)
        sex.let {
            parcel.writeInt(if (null == it) 0 else 1)
            if (null != it) {
                parcel.writeInt(it)
            }
        }
        // Same 0-or-1 marker scheme as highExerciseType.
        sort.let {
            parcel.writeInt(if (null == it) 0 else 1)
            if (null != it) {
                parcel.writeInt(it)
            }
        }
        status.let {
            parcel.writeInt(if (null == it) 0 else 1)
            if (null != it) {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(titleEnUs)
        parcel.writeString(titleZhCn)
        parcel.writeString(updatedAt)
    }

}
