/*
 * Backs one quiz question page. It looks up this page's question in the data store's quiz data and
 * exposes that question's answered and timed-out flows. It runs a pausable ticker only while the
 * page is enabled, visible and not covered by the video layer or pager hint, and pauses it when an
 * answer arrives while the question has neither a selected answer nor a timeout. Answers, whether
 * picked by the viewer or forced by a timeout, are submitted through the data store.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.engagement.QuizProgressLambda
import com.torsano.domain.entities.quiz.QuizAnswer
import com.torsano.ui.pager.StoryViewModel
import app.constants.Constants
import app.flow.factory.QuizData
import app.flow.factory.QuizQuestion
import app.flow.factory.StorytellerDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.inject.ImagePreloader
import app.player.PlayerControllerBase
import ticker.PausableTicker

class QuizViewModel(
    loadingManager: ImagePreloader,
    val playbackMode: String,
    dataSource: StorytellerDataSource,
    storyViewModel: StoryViewModel,
    storyId: String,
    pageId: String,
    scope: Constants,
    storytellerPlayer: PlayerControllerBase
) : BasePageViewModel(
    dataSource = dataSource,
    storyViewModel = storyViewModel,
    storyId = storyId,
    pageId = pageId,
    scope = scope,
    storytellerPlayer = storytellerPlayer
) {

    /**
     * The ticker is started and unpaused right away at construction. The shouldRunTimerFlow
     * collector in init later pauses or resumes it.
     */
    private val timer = PausableTicker(viewModelScope).apply {
        setDuration(page.duration * 1000L)
        startTicker()
        setPaused(false)

        setListener(QuizProgressLambda(storyViewModel, this, this@QuizViewModel, pageId))
    }

    override val enabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val quiz: Quiz
    val isSummary: Boolean
    val quizData: QuizData

    val question: QuizQuestion?
    val answers: List<QuizAnswer>?
    val questionCount: Int
    val selectedAnswerFlow: MutableStateFlow<String?>?
    val timedOutFlow: MutableStateFlow<Boolean>?
    val onAnswerProvided: SharedFlow<Unit>

    /**
     * True once an answer is selected or the question has timed out. When there is no question,
     * both flows are null, so the result is false.
     */
    fun isAwaitingAnswer(): Boolean {
        return selectedAnswerFlow?.value != null || timedOutFlow?.value == true
    }

    init {
        // The page counts as shown only while it is both enabled and visible.
        val isShownFlow = combine(enabledFlow, visibleState) { enabled, isVisible ->
            enabled && isVisible
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // The timer may run only while the page is shown and neither the video layer nor the pager
        // hint is up.
        val shouldRunTimerFlow = combine(
            isShownFlow, storyViewModel.showVideoLayer, storyViewModel.showPagerHint
        ) { shown, showVideoLayer, showPagerHint ->
            shown && !showVideoLayer && !showPagerHint
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // A missing quiz falls back to QuizData.EMPTY. A missing question leaves answers,
        // selectedAnswerFlow and timedOutFlow null rather than failing.
        quiz = page.engagementData.quiz
        val questionId = quiz.questionId
        isSummary = quiz.isSummary
        quizData = dataStore.getQuizData()[quiz.quizId] ?: QuizData.EMPTY

        question = quizData.questions[questionId]
        answers = question?.answers
        questionCount = quizData.questionCount
        selectedAnswerFlow = question?.answered
        timedOutFlow = question?.timeOut
        onAnswerProvided = quizData.onAnswerProvided

        // Pauses or resumes the ticker each time the run condition changes.
        shouldRunTimerFlow.onEach { shouldRun ->
            timer.setPaused(!shouldRun)
        }.launchIn(viewModelScope)

        // Starts the base ticker when the page is shown and stops it when it is not.
        isShownFlow.onEach { isShown ->
            if (isShown) {
                startTicker()
            } else {
                stopTicker()
            }
        }.launchIn(viewModelScope)

        // Any page change request returns the story to this page's start in the same playback
        // mode.
        pageFlow.pageChangeRequestFlow.onEach {
            storyViewModel.skipToStartPage(pageId = pageId, playbackMode = playbackMode)
        }.launchIn(viewModelScope)

        // Reports the page as shown on every emission that makes it visible.
        visibleState.onEach { isVisible ->
            if (isVisible) {
                dataSource.onPageShown(story, page)
            }
        }
            .launchIn(viewModelScope)

        // An answer event pauses the timer only while this question has no selected answer and no
        // timeout.
        onAnswerProvided.onEach {
            if (!isAwaitingAnswer()) {
                timer.setPaused(true)
            }
        }.launchIn(viewModelScope)
    }

    /** This question's place among its quiz's questions, counted from 0. */
    val questionPosition: Int
        get() = quizData.pagesFromQuiz.filterNot { it.engagementData.quiz.isSummary }.indexOf(page).coerceAtLeast(0)

    /** Submits the answer the viewer picked for this question. */
    fun onAnswerSelected(answerId: String) {
        // Hands the choice to the data store along with the story, page, quiz and playback mode.
        dataStore.answerQuizQuestion(story, page, quiz, answerId, playbackMode, dataSource)
    }

    /**
     * Each lookup throws IllegalStateException when the quiz id, question id or stored question is
     * missing. The timeout flag is set before the forced answer is submitted.
     */
    fun timeoutQuestion() {
        val quizId = quiz.quizId ?: throw IllegalStateException("timeoutQuestion quiz.quizId is null")
        val questionId = quiz.questionId
            ?: throw IllegalStateException("timeoutQuestion quiz.questionId is null")
        val timedOutQuestion = dataStore.getQuizData()[quizId]?.questions?.get(questionId)
            ?: throw IllegalStateException("timeoutQuestion quizData[quizId].questions.get(questionId) is null")
        timedOutQuestion.timeOut.value = true
        // a timed out question is answered with its first incorrect answer
        val incorrectAnswer = checkNotNull(timedOutQuestion.answers.firstOrNull { !it.isCorrect })
        dataStore.answerQuizQuestion(
            story,
            page,
            quiz,
            incorrectAnswer.id,
            playbackMode,
            dataSource
        )
    }

    companion object

}
