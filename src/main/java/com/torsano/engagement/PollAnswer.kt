package com.torsano.engagement

import android.os.Parcel
import android.os.Parcelable

/**
 * One answer of a poll: its vote count, id, title and optional image. The key names the answer's
 * image load.
 */
data class PollAnswer(
    val voteCount: Int,
    val id: String,
    val title: String,
    val imageUri: String?,
) : Parcelable {

    val key: String get() = imageUri ?: id

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(voteCount)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(imageUri)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PollAnswer> {
            override fun createFromParcel(parcel: Parcel) =
                PollAnswer(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<PollAnswer?> = arrayOfNulls(size)
        }
    }
}
