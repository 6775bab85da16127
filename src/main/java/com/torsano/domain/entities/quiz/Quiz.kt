/*
 * Quiz flattens itself into a Parcel one field at a time, and QuizParcelCreator rebuilds it by
 * reading the same fields in the same order. The two must always change together. Answers are
 * nested records written by QuizAnswer.writeToParcel, so the creator has to read them in
 * QuizAnswer's layout. EMPTY gives pages that have no quiz a blank, non-summary quiz.
 */
package com.torsano.domain.entities.quiz

import android.os.Parcel
import android.os.Parcelable
import app.quiz.parcel.QuizParcelCreator

/**
 * A quiz page's engagement unit: one question of the quiz with its answers, or, for the summary
 * page, the quiz as a whole (isSummary, no question).
 */
data class Quiz(
    val questionId: String?,
    val description: String,
    val title: String,
    val isSummary: Boolean,
    val question: String,
    val background: String?,
    val points: Int = 0,
    val answers: List<QuizAnswer> = emptyList(),
    val questionCount: Int = 0,
    val questionIds: Set<String> = emptySet(),
    val quizId: String = "",
    val imageUris: List<String> = emptyList(),
    val isQuestionLocked: Boolean = false,
    val isQuestionWrong: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    // Written in the order QuizParcelCreator reads.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // questionId and background may be null; writeString accepts null.
        parcel.writeString(questionId)
        parcel.writeString(description)
        parcel.writeString(title)
        // Booleans go into the parcel as ints: 1 for true, 0 for false.
        parcel.writeInt(if (isSummary) 1 else 0)
        parcel.writeString(question)
        parcel.writeString(background)
        parcel.writeInt(points)
        // The count comes first so the reader knows how many answer records follow. For example,
        // two answers are written as 2, then string, int, string, int twice.
        parcel.writeInt(answers.size)
        answers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(questionCount)
        // The set is written as a count followed by its ids in iteration order.
        parcel.writeInt(questionIds.size)
        questionIds.forEach { parcel.writeString(it) }
        parcel.writeString(quizId)
        // writeStringList writes its own length prefix, so no separate count is written here.
        parcel.writeStringList(imageUris)
        parcel.writeInt(if (isQuestionLocked) 1 else 0)
        parcel.writeInt(if (isQuestionWrong) 1 else 0)
    }

    companion object {
        val EMPTY = Quiz(null, "", "", false, "", null)

        @JvmField
        val CREATOR: Parcelable.Creator<Quiz> = QuizParcelCreator()
    }
}
