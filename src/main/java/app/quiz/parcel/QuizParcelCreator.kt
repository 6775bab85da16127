/*
 * Rebuilds a Quiz from a Parcel by reading its fields in a fixed sequence, so this order must
 * match the order used when the Quiz was written; reordering any read shifts all later ones.
 * Answers and question ids are each preceded by an int count, with answers read through
 * QuizAnswer.CREATOR.
 */
package app.quiz.parcel

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.entities.quiz.QuizAnswer
import java.util.ArrayList
import java.util.LinkedHashSet

internal class QuizParcelCreator : Parcelable.Creator<Quiz> {
    override fun createFromParcel(parcel: Parcel): Quiz = with(parcel) {
        val questionId = readString()
        // Only questionId and background may be null; every other string read uses !! and throws
        // NullPointerException if the parcel holds null there.
        val description = readString()!!
        val title = readString()!!
        // Booleans are stored as ints, and any nonzero value reads as true.
        val isSummary = readInt() != 0
        val question = readString()!!
        val background = readString()
        val points = readInt()

        val answersSize = readInt()
        val answers = ArrayList<QuizAnswer>(answersSize)
        for(i in 0 until answersSize) {
            answers.add(QuizAnswer.CREATOR.createFromParcel(parcel))
        }

        val questionCount = readInt()
        val questionIdsSize = readInt()
        // A LinkedHashSet keeps parcel order and silently collapses duplicate ids.
        val questionIds = LinkedHashSet<String>(questionIdsSize)
        for(i in 0 until questionIdsSize) {
            questionIds.add(readString()!!)
        }
        val quizId = readString()!!
        val imageUris = createStringArrayList()!!
        val isQuestionLocked = readInt() != 0
        val isQuestionWrong = readInt() != 0

        return@with Quiz(
            questionId = questionId,
            description = description,
            title = title,
            isSummary = isSummary,
            question = question,
            background = background,
            points = points,
            answers = answers,
            questionCount = questionCount,
            questionIds = questionIds,
            quizId = quizId,
            imageUris = imageUris,
            isQuestionLocked = isQuestionLocked,
            isQuestionWrong = isQuestionWrong,
        )
    }

    override fun newArray(size: Int): Array<Quiz?> = arrayOfNulls(size)
}
