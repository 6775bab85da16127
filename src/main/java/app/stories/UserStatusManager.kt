/*
 * Keeps four collections of engagement state in memory, and every method locks on the instance.
 * Reads return copied collections, so callers cannot change the internal state through them. The
 * constructor and persist cast readStatusService to StorytellerPrefsStore, so any other
 * ReadStatusService implementation fails with ClassCastException as soon as the instance is
 * constructed.
 */
package app.stories

import com.torsano.domain.entities.UserStatusStore
import com.torsano.domain.entities.pages.Page
import com.torsano.remote.dtos.PageType
import com.torsano.remote.dtos.ReadStatus
import storyteller.prefs.ReadStatusService
import storyteller.prefs.StorytellerPrefsStore

/**
 * Tracks reading progress and engagement actions.
 *
 * All read/write operations are synchronized on this instance.
 *
 * Engagement state (read pages, selected poll answers, quiz answers, clip ids) is
 * restored from [ReadStatusService] on construction and only written back to it
 * on [persist].
 *
 * This class enriches pages with that state (with [annotatePages]) and produces a
 * state snapshot for persistence.
 */
class UserStatusManager(
    private val readStatusService: ReadStatusService,
    inMemoryClipLikeService: AttributesCache,
    inMemoryClipShareService: ClipShareService,
) : ContentStatusRepository {
    internal val readPageIds: HashSet<String>
    internal val selectedAnswerIds: HashSet<String>
    /**
     * Each key is a question id. A non-null value is the chosen answer id, while a null value
     * marks the question as answered wrong; annotatePages reads these as different states.
     */
    internal val quizAnswers: MutableMap<String, String?>
    private val clipIds: MutableSet<String>

    init {
        val state = (readStatusService as StorytellerPrefsStore).getUserStatusStore()
        readPageIds = HashSet(state.readPagesStore)
        selectedAnswerIds = HashSet(state.pollAnswerStore)
        // Missing quiz or clip stores start as empty mutable collections.
        quizAnswers = (state.quizAnswerStore ?: emptyMap()).toMutableMap()
        clipIds = (state.viewedClipsStore ?: emptySet()).toMutableSet()
    }

    /**
     * Adding an id that is already present has no effect, because the collection is a set.
     */
    @Synchronized
    override fun markPageRead(pageId: String) { readPageIds.add(pageId) }

    @Synchronized
    fun getSelectedAnswerIds(): Set<String> = selectedAnswerIds.toSet()

    @Synchronized
    fun selectAnswer(answerId: String) { selectedAnswerIds.add(answerId) }

    @Synchronized
    fun getQuizAnswers(): Map<String, String?> = quizAnswers.toMap()

    /**
     * Passing null records the question as wrong rather than removing its entry.
     */
    @Synchronized
    fun recordQuizAnswer(questionId: String, answerId: String?) { quizAnswers[questionId] = answerId }

    @Synchronized
    fun addClip(clipId: String) { clipIds.add(clipId) }

    @Synchronized
    fun getClipIds(): Set<String> = clipIds.toSet()

    /** Clear all tracked state. */
    @Synchronized
    fun clear() {
        // Only the in-memory state is cleared; the saved store keeps its old contents until
        // persist runs.
        readPageIds.clear()
        selectedAnswerIds.clear()
        quizAnswers.clear()
        clipIds.clear()
    }

    /** Persist the current state via [ReadStatusService]. */
    @Synchronized
    fun persist() {
        (readStatusService as StorytellerPrefsStore).saveUserStatusStore(getUserStatusStore())
    }

    /**
     * Each collection is copied, so later changes to this manager do not alter a snapshot already
     * returned.
     */
    @Synchronized
    fun getUserStatusStore() = UserStatusStore(
        2,
        readPageIds.toSet(),
        selectedAnswerIds.toSet(),
        quizAnswers.toMap(),
        clipIds.toSet(),
    )

    /** Annotate pages with current read status and poll/quiz answered state. */
    @Synchronized
    fun annotatePages(pages: List<Page>): List<Page> {
        return pages.map { page ->
            val readStatus = if (readPageIds.contains(page.id)) ReadStatus.READ else ReadStatus.UNREAD
            when (page.type) {
                PageType.POLL -> {
                    val poll = page.engagementData.poll
                    val answerIds = poll.answers.map { it.id }
                    // intersect keeps the poll's answer order, so if several of its answers were
                    // selected, the earliest one wins. If none was selected, the result is null.
                    val selected = answerIds.intersect(selectedAnswerIds).firstOrNull()
                    page.copy(
                        readStatus = readStatus,
                        engagementData = page.engagementData.copy(poll = poll.copy(selected = selected)),
                    )
                }
                PageType.QUIZ -> {
                    val quiz = page.engagementData.quiz
                    val answerMap = quizAnswers.toMap()
                    val isLocked = answerMap[quiz.questionId] != null
                    // There are three outcomes. For example, with {"q1" to "a2"}, q1 is locked,
                    // not wrong, and a2 is selected. With {"q1" to null}, q1 is wrong, not locked,
                    // and nothing is selected. With no q1 key, q1 is neither locked nor wrong.
                    val isWrong = answerMap[quiz.questionId] == null && answerMap.containsKey(quiz.questionId)
                    // Only the answer whose id equals the stored value is marked selected; all
                    // others are reset to false.
                    val updatedAnswers = quiz.answers.map { a ->
                        a.copy(isSelected = answerMap[quiz.questionId] == a.id)
                    }
                    page.copy(
                        readStatus = readStatus,
                        engagementData = page.engagementData.copy(
                            quiz = quiz.copy(
                                answers = updatedAnswers,
                                isQuestionLocked = isLocked,
                                isQuestionWrong = isWrong,
                            ),
                        ),
                    )
                }
                else -> page.copy(readStatus = readStatus)
            }
        }
    }
}
