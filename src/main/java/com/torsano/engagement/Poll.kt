/*
 * Poll holds a poll page's question, answers and media. writeToParcel flattens these fields in
 * declaration order, and CREATOR reads them back in that order, with the answers nested as a typed
 * list of PollAnswer records. Background media is picked by priority: the video first, then the
 * background URL, then the image. EMPTY is the blank poll that pages of other types carry.
 */
package com.torsano.engagement

import android.os.Parcel
import android.os.Parcelable

/**
 * A poll page's engagement unit: its question and answers, the answer this user selected, and the
 * media behind it. An ad's poll shows the page's play card instead of its own resource.
 */
data class Poll(
    val pageId: String,
    val id: String,
    val title: String,
    val question: String,
    val answers: List<PollAnswer>,
    val isTrivia: Boolean,
    val theme: String?,
    val maxAnswerLength: Int,
    val imageUri: String? = null,
    val backgroundUrl: String? = null,
    val videoUri: String? = null,
    val selected: String? = null,
    val isAd: Boolean = false,
) : Parcelable {

    val options: List<PollAnswer> get() = answers

    /**
     * This is true when at least one answer has a non-empty image. For example, answers with
     * images null, "" and "a.jpg" give true, and an empty answer list gives false.
     */
    val hasImages: Boolean get() = answers.any { !it.imageUri.isNullOrEmpty() }

    /** The image or video that stands behind the question. */
    val resourceUri: String? get() = videoUri ?: backgroundUrl ?: imageUri

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel field for field. A new field goes at the same
     * spot in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageId)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(question)
        // writeTypedList writes the count and then each answer's own record. createTypedArrayList
        // reads them back with PollAnswer.CREATOR.
        parcel.writeTypedList(answers)
        parcel.writeInt(if (isTrivia) 1 else 0)
        // theme and the media fields may be null. readString in CREATOR returns null for them.
        parcel.writeString(theme)
        parcel.writeInt(maxAnswerLength)
        parcel.writeString(imageUri)
        parcel.writeString(backgroundUrl)
        parcel.writeString(videoUri)
        parcel.writeString(selected)
        parcel.writeInt(if (isAd) 1 else 0)
    }

    companion object {
        /**
         * EMPTY has blank ids and texts, no answers, no theme, a max answer length of 0 and no
         * media, so its resourceUri is null and hasImages is false.
         */
        val EMPTY = Poll("", "", "", "", emptyList(), false, null, 0)

        /**
         * The four leading strings are non-null in the type, so reading them with !! holds for
         * parcels written by writeToParcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Poll> {
            // Reads in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel) = Poll(
                pageId = parcel.readString()!!,
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                question = parcel.readString()!!,
                answers = parcel.createTypedArrayList(PollAnswer.CREATOR)!!,
                isTrivia = parcel.readInt() != 0,
                theme = parcel.readString(),
                maxAnswerLength = parcel.readInt(),
                imageUri = parcel.readString(),
                backgroundUrl = parcel.readString(),
                videoUri = parcel.readString(),
                selected = parcel.readString(),
                isAd = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<Poll?> = arrayOfNulls(size)
        }
    }
}
