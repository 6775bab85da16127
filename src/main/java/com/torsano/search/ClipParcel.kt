/*
 * Carries a clip's index, id, title and collection id as a Parcelable; writing happens here and
 * reading happens in a separate creator.
 */
package com.torsano.search

import android.os.Parcel
import android.os.Parcelable
import app.search.ClipParcelCreator

/**
 * Clip data passed to the search screen.
 */
class ClipParcel(
    val clipIndex: Int,
    val clipId: String,
    val clipTitle: String,
    val collectionId: String
) : Parcelable {
    /**
     * Fields are written as id, title, index, collection id, and the creator must read them in
     * this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clipId)
        out.writeString(clipTitle)
        out.writeInt(clipIndex)
        out.writeString(collectionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClipParcel> = ClipParcelCreator()
    }

    override fun describeContents() = 0
}
