package com.torsano.domain.entities.stories

import android.os.Parcel
import android.os.Parcelable
import app.domain.stories.StoryTitlesCreator

/**
 * A story's titles: the internal one that analytics report, and the short and long ones that tiles
 * show. A story with one title uses it for all three.
 */
data class StoryTitles(
    val internal: String,
    val shortDisplay: String = internal,
    val longDisplay: String = internal,
) : Parcelable {

    override fun describeContents(): Int = 0

    // Written in the order StoryTitlesCreator reads.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(internal)
        parcel.writeString(shortDisplay)
        parcel.writeString(longDisplay)
    }

    companion object {
        @JvmField
        val CREATOR = StoryTitlesCreator()
    }
}
