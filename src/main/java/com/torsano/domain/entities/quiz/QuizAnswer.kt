/*
 * QuizAnswer writes its four fields in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package com.torsano.domain.entities.quiz

import android.os.Parcel
import android.os.Parcelable

/**
 * One answer of a quiz question; isSelected marks the one this user chose.
 */
data class QuizAnswer(
    val id: String,
    val isCorrect: Boolean,
    val text: String,
    val isSelected: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isCorrect) 1 else 0)
        parcel.writeString(text)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuizAnswer> {
            // The id and text are never written as null, so the !! reads hold for parcels that
            // came from writeToParcel. Any nonzero int reads back as true.
            override fun createFromParcel(parcel: Parcel) = QuizAnswer(
                parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<QuizAnswer?> = arrayOfNulls(size)
        }
    }
}
