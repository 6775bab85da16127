package com.torsano.domain.entities.pages

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.engagement.Poll
import storyteller.parcel2.EngagementDataCreator

/**
 * The engagement unit a poll or quiz page shows; a page of another type carries empty ones.
 */
data class EngagementData(
    val poll: Poll = Poll.EMPTY,
    val quiz: Quiz = Quiz.EMPTY,
) : Parcelable {

    override fun describeContents(): Int = 0

    // Written in the order EngagementDataCreator reads: the poll, then the quiz.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        poll.writeToParcel(parcel, flags)
        quiz.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = EngagementDataCreator()
    }
}
