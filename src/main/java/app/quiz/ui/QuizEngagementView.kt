/*
 * Renders a quiz page into the given view bindings, either as a question with up to four answer
 * slots or as a final score summary, and hides the player view in both cases. renderQuestion
 * styles the question from the theme returned by getThemeStyle and shows one slot per answer. It
 * then calls bindAnswers to fill in text and click handling. Once the view model reports it is
 * awaiting an answer, the chosen and correct answers are tagged and coloured, with animation only
 * if that state began after construction. Answer clicks go to the view model, and the summary's
 * next button calls onCloseListener; questionBinding and summaryBinding are lateinit and must be
 * assigned before rendering.
 */
package app.quiz.ui

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.inject.applyFont
import app.inject.applyTextCase
import app.inject.dpToPixelsFloat
import app.quiz.databinding.QuizEngagementBinding
import app.quiz.databinding.QuizQuestionBinding
import app.quiz.databinding.QuizSummaryBinding
import app.R.animator as AnimatorIds
import app.R.string as StringResIds
import com.torsano.domain.entities.quiz.QuizAnswer
import com.torsano.theme.UiTheme
import com.torsano.ui.pager.pages.QuizViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import theme2.ThemeHolder

class QuizEngagementView(
        private val binding: QuizEngagementBinding,
        private val quizViewModel: QuizViewModel,
        private val themeHolder: ThemeHolder,
        viewCoroutineScope: LifecycleCoroutineScope,
) {
    /**
     * Stored as a plain CoroutineScope that runs the background cross-fades, and cancelling the
     * scope ends them.
     */
    private val viewCoroutineScope: CoroutineScope = viewCoroutineScope
    internal val overlayContainer: FrameLayout
    private val context: Context

    private val layoutInflater: LayoutInflater
    internal lateinit var questionBinding: QuizQuestionBinding
    internal lateinit var summaryBinding: QuizSummaryBinding
    /**
     * A snapshot of isAwaitingAnswer taken once in init, which renderQuestion compares with the
     * current value to decide whether to animate.
     */
    private val isAnswerRevealAllowed: Boolean
    /**
     * Loaded once and retargeted on each render, so a single animator instance plays on the
     * selected answer's container.
     */
    private val correctAnimator: Animator

    init {
        overlayContainer = binding.storytellerEngagementOverlayContainer
        context = overlayContainer.getContext()
        this.layoutInflater = LayoutInflater.from(context)
        this.isAnswerRevealAllowed = quizViewModel.isAwaitingAnswer()
        this.correctAnimator = AnimatorInflater.loadAnimator(context, AnimatorIds.correct_answer)
    }

    fun renderQuestion() {
        // In summary mode the question bindings are not touched at all.
        if (quizViewModel.isSummary) { 
            renderSummary() 
        } else {
            binding.storytellerEngagementPlayerView.visibility = View.GONE
            questionBinding.apply {
                // Apply theme styles
                storytellerQuizFooterQuestionCountOf.applyFont(getThemeStyle().font)
                storytellerQuizFooterQuestionCount.applyFont(getThemeStyle().font)
                storytellerQuizFooterQuestionCountOf.setTextColor(getThemeStyle().colors.black.primary)
                storytellerQuizFooterQuestionCount.setTextColor(getThemeStyle().colors.black.secondary)

                listOf(
                        answer1.answerText,
                        answer2.answerText,
                        answer3.answerText,
                        answer4.answerText)
                        .forEach { it.applyFont(getThemeStyle().font) }
                // Each spacer is paired with the container at the same index, and slots below the
                // answer count are shown while the rest are hidden. For example, with 3 answers
                // indices 0 to 2 are visible and index 3 is gone, and a null question or answer
                // list hides all four.
                listOf(spacer1, spacer2, spacer3, spacer4).forEachIndexed {
                    index: Int,
                    spacerView: View ->
                    val containerView =
                            listOf(
                                    answerContainer1,
                                    answerContainer2,
                                    answerContainer3,
                                    answerContainer4)[index]
                    containerView.radius =
                            dpToPixelsFloat(context, getThemeStyle().buttons.cornerRadius)
                    spacerView.visibility =
                            if (index < (quizViewModel.question?.answers?.size ?: 0))
                                    View.VISIBLE
                            else View.GONE
                    containerView.visibility =
                            if (index < (quizViewModel.question?.answers?.size ?: 0))
                                    View.VISIBLE
                            else View.GONE
                }
                // Runs after the visibility pass, so the text and click state match the slots just
                // shown.
                bindAnswers()

                // Animate only when the answer got revealed after this view was created
                val isAnimated = !isAnswerRevealAllowed && quizViewModel.isAwaitingAnswer()

                // Resets every slot to white with both tags hidden, so marks from an earlier
                // render do not linger on a re-render.
                listOf(answer1, answer2, answer3, answer4).forEach {
                    it.answerBackground.setBackgroundColor(Color.WHITE)
                    it.storytellerQuizCorrectTag.visibility = View.GONE
                    it.storytellerQuizIncorrectTag.visibility = View.GONE
                }

                if (quizViewModel.isAwaitingAnswer()) {
                    val answers = quizViewModel.answers ?: listOf()
                    // The selected answer is the one whose id matches the flow's current value,
                    // and if none matches, the first incorrect answer is treated as selected. For
                    // example, with answer A correct, B and C incorrect and no selection, B is
                    // marked incorrect and A is marked correct.
                    val selectedAnswer =
                            answers.firstOrNull { it.id == quizViewModel.selectedAnswerFlow?.value }
                                    ?: answers.firstOrNull { !it.isCorrect }!!
                    // Answers are paired with slots by index, in the same order as the text views
                    // bound in bindAnswers.
                    val answerSelections =
                            answers.mapIndexed { index, answer ->
                                AnswerSelection(
                                        answer,
                                        listOf(answer1, answer2, answer3, answer4)[index],
                                        listOf(
                                                answerContainer1,
                                                answerContainer2,
                                                answerContainer3,
                                                answerContainer4)[index])
                            }
                    val incorrect: Int = getThemeStyle().engagementUnits.triviaQuiz.incorrectColor
                    val correct: Int = getThemeStyle().engagementUnits.triviaQuiz.correctColor
                    answerSelections.forEach { (answer, answerBinding, answerContainer) ->
                        if (isAnimated && answer == selectedAnswer) {
                            correctAnimator.setTarget(answerContainer)
                            correctAnimator.start()
                        }

                        // A correctly selected answer skips this branch and is marked only by the
                        // correct branch below, so it never gets both tags.
                        if (answer == selectedAnswer && !answer.isCorrect) {
                            answerBinding.storytellerQuizIncorrectTag.visibility = View.VISIBLE
                            answerBinding.answerText.setTextColor(
                                    getThemeStyle().colors.black.primary)
                            if (isAnimated) {
                                // Each cross-fade runs in its own coroutine, so the incorrect and
                                // correct answers can fade at the same time.
                                viewCoroutineScope.launch {
                                    animateBackgroundColor(answerBinding.answerBackground, incorrect)
                                }
                            } else {
                                answerBinding.answerBackground.setBackgroundColor(incorrect)
                            }
                        }
                        if (answer.isCorrect) {
                            answerBinding.storytellerQuizCorrectTag.visibility = View.VISIBLE
                            answerBinding.answerText.setTextColor(
                                    getThemeStyle().colors.black.primary)
                            if (isAnimated) {
                                viewCoroutineScope.launch {
                                    animateBackgroundColor(answerBinding.answerBackground, correct)
                                }
                            } else {
                                // setBackgroundColor replaces any transition drawable left over
                                // from an earlier animated render.
                                answerBinding.answerBackground.setBackgroundColor(correct)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Styles the summary, shows the count of correct answers against the question count, and shows
     * the share container only when the theme allows it.
     */
    private fun renderSummary() {
        summaryBinding.apply {
            storytellerQuizSummaryShareContainer.radius = dpToPixelsFloat(context, getThemeStyle().buttons.cornerRadius)
            storytellerQuizFinalScore.applyFont(getThemeStyle().font)
            nextButton.applyFont(getThemeStyle().font)
            nextButton.setBackgroundColor(getThemeStyle().buttons.backgroundColor)
            nextButton.setTextColor(getThemeStyle().buttons.textColor)
            nextButton.applyTextCase(getThemeStyle().buttons.textCase)

            binding.storytellerEngagementPlayerView.visibility = View.GONE
            storytellerQuizFinalScore.text =
                    context.resources.getString(
                            StringResIds.quizFinalScore,
                            quizViewModel.quizData.countCorrectAnswers(),
                            quizViewModel.questionCount)
            storytellerQuizFinalScore.setTextColor(getThemeStyle().colors.black.primary)
            // Next only forwards to onSummaryNextClicked, which invokes onCloseListener if one is
            // set.
            nextButton.setOnClickListener { onSummaryNextClicked(it) }
            storytellerQuizSummaryShareContainer.visibility =
                    if (getThemeStyle().player.showShareButton) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
        }
    }

    /**
     * Can be called on its own to refresh the answer text, click state and question counter
     * without redrawing any colours.
     */
    fun bindAnswers() {
        val answers: List<QuizAnswer> = quizViewModel.answers ?: listOf()
        // Reads the current state rather than the init snapshot. Once an answer is awaited, clicks
        // are removed so the choice cannot change; otherwise each text view forwards its answer
        // when clicked.
        val isAnswerRevealAllowed = quizViewModel.isAwaitingAnswer()
        val answerTextViews =
                listOf(
                        questionBinding.answer1.answerText,
                        questionBinding.answer2.answerText,
                        questionBinding.answer3.answerText,
                        questionBinding.answer4.answerText)
        // zip stops at the shorter list, so at most four answers are bound and any unused text
        // view keeps its previous text.
        answers.zip(answerTextViews).forEach { (answer, answerTV) ->
            if (isAnswerRevealAllowed) {
                answerTV.setOnClickListener(null)
                answerTV.isClickable = false
            } else {
                answerTV.setOnClickListener { onAnswerClicked(answer, it) }
                answerTV.isClickable = true
            }
            answerTV.text = answer.text
        }
        // Shown number is the question's position plus one; for example, position 2 with 5
        // questions formats as question 3 of 5.
        val order = quizViewModel.questionPosition + 1
        questionBinding.storytellerQuizFooterQuestionCountOf.text =
                context.resources.getString(
                        StringResIds.quizQuestionNumber, order, quizViewModel.questionCount)
    }

    /**
     * Only the answer id reaches the view model; the clicked view is ignored.
     */
    fun onAnswerClicked(answer: QuizAnswer, view: View?) {
        quizViewModel.onAnswerSelected(answer.id)
    }

    fun onSummaryNextClicked(view: View?) {
        onCloseListener?.invoke()
    }

    /**
     * Resolved against the view's context on every call, so each style lookup in the render
     * methods goes through themeHolder again.
     */
    fun getThemeStyle(): UiTheme.Theme {
        return themeHolder.resolveTheme(context)
    }

    /**
     * Null by default, in which case the summary's next button does nothing.
     */
    var onCloseListener: (() -> Unit)? = null

    // Cross-fades the background to the given color; never resumes, so it stays suspended until cancelled
    private suspend fun animateBackgroundColor(view: View, color: Int) =
            suspendCancellableCoroutine<Unit> { continuation ->
                val currentBackground = view.background
                val targetBackground = ColorDrawable(color)
                val transitionDrawable =
                        TransitionDrawable(arrayOf(currentBackground, targetBackground))
                // The transition starts from whatever background the view already had, which may
                // be a colour set by an earlier render.
                view.background = transitionDrawable
                transitionDrawable.startTransition(400)
                // On cancellation the plain target colour replaces the transition drawable, so the
                // view ends on the final colour even if the fade was cut short.
                continuation.invokeOnCancellation {
                    view.background = targetBackground
                }
            }
}
