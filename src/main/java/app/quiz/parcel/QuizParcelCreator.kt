package app.quiz.parcel

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.entities.quiz.QuizAnswer
import java.util.ArrayList
import java.util.LinkedHashSet

internal class QuizParcelCreator : Parcelable.Creator<Quiz> {
    /**
     * Fields are read in the exact order the Quiz writer wrote them; adding, removing or
     * reordering a read shifts every later field.
     */
    override fun createFromParcel(parcel: Parcel): Quiz = with(parcel) {
        val id = readString()
        val questionId = readString()
        val question = readString()
        val multipleChoice = readInt() != 0
        val hint = readString()
        val info = readString()
        // Score is an int flag followed by the value only when the flag is non-zero, so zero means
        // no score and nothing more to read.
        val score = if (readInt() == 0) null else readInt()

        // Count-prefixed list; each answer consumes its own fields through QuizAnswer.CREATOR.
        val answersSize = readInt()
        val answers = ArrayList<QuizAnswer>(answersSize)
        for(i in 0 until answersSize) {
            answers.add(QuizAnswer.CREATOR.createFromParcel(parcel))
        }

        val timeLimit = readInt()
        val correctAnswersSize = readInt()
        val correctAnswers = LinkedHashSet<String>(correctAnswersSize)
        for(i in 0 until correctAnswersSize) {
            // A null entry throws here; duplicate ids collapse while the first-seen order is kept.
            correctAnswers.add(readString()!!)
        }

        val isLocked = readInt() != 0
        val isWrong = readInt() != 0

        return@with Quiz(
            id = id,
            questionId = questionId,
            question = question,
            multipleChoice = multipleChoice,
            hint = hint,
            info = info,
            score = score,
            answers = answers,
            timeLimit = timeLimit,
            correctAnswers = correctAnswers,
            isQuestionLocked = isLocked,
            isQuestionWrong = isWrong,
        )
    }

    override fun newArray(size: Int): Array<Quiz?> = arrayOfNulls(size)
}
