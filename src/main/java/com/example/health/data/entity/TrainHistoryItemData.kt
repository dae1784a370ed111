/*
 * Describes one training record, both as a JSON object mapped by Gson and as a MultiItemEntity
 * whose itemType, 1 unless set, lets a multi-type list adapter tell rows apart. writeToParcel and
 * CREATOR.createFromParcel mirror each other field by field. The order of writes and reads is
 * therefore the parcel format, and adding, removing or reordering a field means editing both in
 * step.
 */
package com.example.health.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class TrainHistoryItemData(
    override var itemType: Int = 1,
    var date: String,
    @SerializedName("create_time")
    val createTime: String? = null,
    @SerializedName("high_exercise_id")
    val highExerciseId: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("time")
    val time: Int = 0,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("inner_cover_url")
    val img: String? = null,
    @SerializedName("created_at")
    val createAt: String = "",
    @SerializedName("type_name")
    val typeName: String? = null,
    @SerializedName("user_id")
    val userId: Int? = null
) : MultiItemEntity, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
        parcel.writeString(date)
        parcel.writeString(createTime)
        // Nullable ints are written as a null marker followed by the value
        if (highExerciseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(highExerciseId)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // time is non-nullable, so it is written as a plain int with no marker, and the reader
        // takes it directly.
        parcel.writeInt(time)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(img)
        // date and createAt have non-null types, which is why the reader can assert non-null on
        // exactly those two strings.
        parcel.writeString(createAt)
        parcel.writeString(typeName)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainHistoryItemData> {
        override fun createFromParcel(parcel: Parcel): TrainHistoryItemData {
            // Kotlin evaluates the arguments left to right, so each read lines up with its write.
            // For highExerciseId null and id 5 the stream holds 0, then 1, 5. The reader takes a
            // second int only after a non-zero marker.
            return TrainHistoryItemData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TrainHistoryItemData?> {
            return arrayOfNulls(size)
        }
    }
}
