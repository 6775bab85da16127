/*
 * Holds the viewer-side state for a list of stories: the sorted list, which story is current, each
 * story's active page, the set of read page ids, and poll and quiz answers. feedStories has to run
 * first, because it resets read pages, builds the poll and quiz maps from the pages, sorts the
 * stories and creates a StoryData with an initial page per story. enterStory, changeActiveStory
 * and changeActivePage then require those entries and throw without them. Derived flows follow
 * currentStory and storyItems, and the stateIn ones start eagerly in coroutineScope. Marking pages
 * read, answering quizzes and voting polls update the shared maps and flows, then pass the change
 * on to use cases and analytics.
 */
package app.flow.factory

import ads.InitialPageResolver
import ads.OrderStoriesUseCase
import ads.StoryReadStatus
import app.di2.EndpointComponent
import app.factory2.PageReadTracker
import app.factory2.PollAnswerTracker
import app.factory2.QuizAnswerTracker
import app.analytics2.StoryAnalytics
import app.stories.UserStatusManager
import com.torsano.domain.entities.UserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.entities.stories.Story
import com.torsano.remote.dtos.PageType
import com.torsano.scope.QuizActivityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * datasourceManager is only used by markPageAsRead to reach the holders of other items, and
 * coroutineScope runs both the eager stateIn flows and quiz tracking.
 */
class StoriesStateHolder(
    val markPageAsReadUseCase: PageReadTracker,
    val getInitialPageUseCase: InitialPageResolver,
    val orderStoriesInTheListUseCases: OrderStoriesUseCase,
    val votePollUseCase: PollAnswerTracker,
    val voteQuizUseCase: QuizAnswerTracker,
    val datasourceManager: ItemRepository,
    val coroutineScope: CoroutineScope,
    ) {
    /**
     * Stories paired with their fully-read flag. Wherever this file would write an empty list, it
     * writes the shared placeholders list instead.
     */
    internal val storyItems = MutableStateFlow<List<StoryAndReadState>>(emptyStoryItems())
    internal val stories = MutableStateFlow<List<Story>>(emptyList())
    /**
     * Written only by changeActiveStory, from its isPlaying argument.
     */
    private val isPlaybackEnabled = MutableStateFlow(true)
    internal val currentStory: MutableStateFlow<Story?> = MutableStateFlow(null)

    /**
     * replay = 1 with one extra slot and DROP_OLDEST means tryEmit in changeActivePage never
     * fails, and a late collector still gets the latest signal.
     */
    val eventFlow = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Null while no story is current, for example right after feedStories. Once a story is
     * current, it mirrors storyItems for all stories, not only the current one.
     */
    internal val storyStateFlow: StateFlow<List<StoryAndReadState>?> = currentStory.flatMapLatest { story ->
        if (story == null) {
            flowOf(null)
        } else {
            storyItems
        }
    }.stateIn(this.coroutineScope, SharingStarted.Eagerly, null)

    /**
     * Follows the activePage of the current story's StoryData and switches when currentStory
     * changes. A story without StoryData yields one null. drop(1) skips only the first emission of
     * the whole flow, not one per story switch.
     */
    internal val pageEventFlow: Flow<Page?> = currentStory
        .filterNotNull()
        .flatMapLatest { story -> storiesData[story.id]?.activePage ?: flowOf(null) }
        .map { page -> page }
        .drop(1)

    /** The active page of whichever story is current, from the one active now on. */
    fun currentPageFlow(): Flow<Page?> = currentStory
        .filterNotNull()
        .flatMapLatest { story -> storiesData[story.id]?.activePage ?: flowOf(null) }

    /**
     * Replaced by feedStories and appended to by markPageAsRead, including calls made on other
     * holders. It is passed to getInitialPage and isStoryFullyRead.
     */
    internal val readPageIds: LinkedHashSet<String> = linkedSetOf()

    /**
     * Chooses the comparator in feedStories: UNREAD_FIRST when true, READ_FIRST when false.
     */
    internal var isAscending: Boolean = true

    /**
     * Keyed by poll page id. Like quizData (keyed by quizId) and storiesData (keyed by story id),
     * it is reassigned as a new map, never mutated in place, so a map returned earlier by a getter
     * keeps its old contents.
     */
    internal var pollData = emptyMap<String, PollData>()
    private var quizData = emptyMap<String, QuizData>()
    internal var storiesData = emptyMap<String, StoryData>()

    /**
     * Lists the story of every item, so with placeholders it lists the placeholder items' stories.
     */
    internal val pagerStoriesFlow = storyItems
        .map { items -> items.map { it.story } }
        .stateIn(this.coroutineScope, SharingStarted.Eagerly, emptyList())

    init {
        combine(pagerStoriesFlow, currentStory) { pagerStoryList, story -> pagerStoryList.indexOf(story) }
            .stateIn(this.coroutineScope, SharingStarted.Eagerly, null)
    }

    /**
     * Throws IllegalStateException unless feedStories created StoryData for storyId and the story
     * is in stories. It makes the story current without playback, then resets the active page of
     * every story to its initial page. A pageId found in the current story then replaces that
     * story's initial page; an unknown pageId leaves it.
     */
    fun enterStory(storyId: String, pageId: String?) {
        check(storiesData.containsKey(storyId)) { "StoriesData does not contain storyId=$storyId" }
        val targetStory = stories.value.firstOrNull { it.id == storyId } ?: error("enterStory could not find story to enter storyId=$storyId")
        changeActiveStory(targetStory, false)
        // Loops over all stories, so N stories mean N changeActivePage calls and N eventFlow
        // signals.
        storiesData.values.forEach { data ->
            val initialPage = getInitialPageUseCase.getInitialPage(data.story, readPageIds, getQuizPages(), getSelectedAnswerIds())
            changeActivePage(initialPage)
        }
        if (pageId != null) {
            // currentStory was set to targetStory by changeActiveStory just above.
            val page = checkNotNull(currentStory.value) { "enterStory currentStory is null" }.getPage(pageId)
            if (page != null) {
                changeActivePage(page)
            }
        }
    }

    /**
     * Replaces all state from a fresh load. readPageIds has to be filled before sorting and before
     * isStoryFullyRead. quizData has to be built before the loop at the end, because
     * getInitialPage reads getQuizPages and getSelectedAnswerIds.
     */
    fun feedStories(
        aStoryList: List<Story>,
        aReadPages: Set<String>,
        aPollVotes: Set<String>,
        aQuizAnswers: Map<String, String?>,
        isAscending: Boolean,
    ) {
        this.isAscending = isAscending
        // With no current story, storyStateFlow emits null until a story is entered again.
        currentStory.value = null
        readPageIds.clear()
        readPageIds.addAll(aReadPages)
        quizData = emptyMap()
        quizData = feedQuizData(aQuizAnswers, aStoryList)
        pollData = feedPollData(aPollVotes, aStoryList)

        // A story counts as read when all of its pages are in readPageIds, so a story with no
        // pages counts as read.
        val sortedStories = aStoryList
            .map { StoryReadStatus(it, it.pages.all { page -> readPageIds.contains(page.id) }) }
            .sortedWith(if (isAscending) OrderStoriesUseCase.UNREAD_FIRST else OrderStoriesUseCase.READ_FIRST)
            .map(StoryReadStatus::story)

        // An empty story list becomes the placeholders list here.
        val sortedStoriesIndexed = sortedStories
            .map { story -> StoryAndReadState(story, isStoryFullyRead(story)) }
            .ifEmpty { emptyStoryItems() }

        // storyItems and stories are published before storiesData is rebuilt below.
        storyItems.value = sortedStoriesIndexed
        stories.value = sortedStories
        storiesData = emptyMap()
        sortedStories.forEach { story ->
            val referringPage = getInitialPageUseCase.getInitialPage(story, readPageIds, getQuizPages(), getSelectedAnswerIds())
            val data = StoryData(
                story,
                pages = MutableStateFlow(story.pages),
                activePage = MutableStateFlow(referringPage),
            )
            // The map is copied for each story; if two stories share an id, the later story's
            // StoryData stays.
            storiesData = storiesData.toMutableMap().apply { put(story.id, data) }
        }
    }

    /**
     * The use case runs only for a page found in this holder's stories that is not yet read, and
     * this check runs before the loop below adds pageId to the read sets. Every item from
     * datasourceManager must be an EndpointComponent whose storyFeed yields a StoriesStateHolder,
     * or the cast throws. Each such holder then records the page and recomputes isRead for all of
     * its items.
     */
    fun markPageAsRead(storyId: String, pageId: String) {
        val story = stories.value.firstOrNull { story -> story.id == storyId }
        val page = story?.getPage(pageId)
        if (story !== null && page != null && !readPageIds.contains(page.id)) {
            markPageAsReadUseCase.markPageAsRead(page)
        }
        datasourceManager.getItems()
            .map { provider -> (provider as EndpointComponent).storyFeed.get() as StoriesStateHolder }
            .forEach { provider ->
                if (!provider.readPageIds.contains(pageId)) {
                    provider.readPageIds.add(pageId)
                    // isRead is recomputed for every item, not just the story containing pageId.
                    // With items [A, B] and pageId the last unread page of A, A turns true and B
                    // keeps its value.
                    val newProviderStoryItems = provider.storyItems.value
                        .map { readEntry -> readEntry.copy(story = readEntry.story, isRead = provider.isStoryFullyRead(readEntry.story)) }
                        .ifEmpty { emptyStoryItems() }
                    provider.storyItems.value = newProviderStoryItems
                }
            }
    }

    /**
     * For each poll page in all stories, stores the first answer whose id is in aPollVotes, or
     * null when none matches. Poll pages with the same id keep the last one.
     */
    private fun feedPollData(
        aPollVotes: Set<String>,
        aStoryList: List<Story>
    ): Map<String, PollData> {
        // Clears the pollData field as a side effect; feedStories then assigns the returned map to
        // it.
        pollData = emptyMap()
        val tempPollData = pollData.toMutableMap()
        aStoryList
            .flatMap { story -> story.pages }
            .filter { page -> page.type == PageType.POLL }
            .forEach { pollPage ->
                val matchingAnswerId = pollPage.engagementData.poll
                    .answers
                    .firstOrNull { pollAnswer ->
                        aPollVotes.contains(pollAnswer.id)
                    }?.id
                tempPollData[pollPage.id] = PollData(
                    answerId = MutableStateFlow(matchingAnswerId)
                )
            }
        return tempPollData
    }

    /**
     * Groups quiz pages by quizId in page order and collects question ids from non-summary pages.
     * Summary pages stay in pagesFromQuiz but add no question, so a quiz with only a summary page
     * gets an empty questions map. A non-summary page with a null questionId throws.
     */
    private fun feedQuizData(
        aQuizAnswers: Map<String, String?>,
        aStoryList: List<Story>
    ): Map<String, QuizData> {
        val questionIdToQuiz = mutableMapOf<String, Quiz>()
        val quizIdToPages: MutableMap<String, MutableList<Page>> = mutableMapOf()
        // quizIdToQuestionIds maps a quizId to its set of questionIds.
        val quizIdToQuestionIds: MutableMap<String, MutableSet<String>> = mutableMapOf()
        aStoryList
            .flatMap { story -> story.pages }
            .filter { page -> page.type == PageType.QUIZ }
            .forEach { quizPage ->
                val quiz = quizPage.engagementData.quiz
                val quizId = quiz.quizId
                quizIdToPages.getOrPut(quizId) { mutableListOf() }.add(quizPage)
                val questionIds = quizIdToQuestionIds.getOrPut(quizId) { mutableSetOf() }
                if (!quiz.isSummary) {
                    val questionId = quiz.questionId ?: error("feedQuizData quiz.questionId is null")
                    questionIds.add(questionId)
                    // If two pages share a questionId, the quiz from the later page wins.
                    questionIdToQuiz[questionId] = quiz
                }
            }
        val tempQuizData = quizIdToQuestionIds
            .map { (quizId, questionIds) ->
                val questions = questionIds.map { questionId ->
                    val selectedAnswerId = aQuizAnswers[questionId]
                    // A missing key means unanswered with no time-out; a key with a null value
                    // means time-out; a key with an id means answered. With {q1: "a2", q2: null},
                    // q1 is answered "a2", q2 has timeOut true, and q3 has neither.
                    val isWrongAnswer = aQuizAnswers.containsKey(questionId) && selectedAnswerId == null
                    // Every id in questionIds was also put in questionIdToQuiz above, so this
                    // lookup finds it.
                    val quiz = questionIdToQuiz[questionId] ?: error("feedQuizData questionAnswers do not contain key=$questionId")
                    questionId to QuizQuestion(
                        id = questionId,
                        answers = quiz.answers,
                        answered = MutableStateFlow(aQuizAnswers[questionId]),
                        timeOut = MutableStateFlow(isWrongAnswer),
                    )
                }.toMap()
                // quizIdToPages gets a key whenever quizIdToQuestionIds does, so every quizId here
                // has pages.
                val pagesFromQuiz = quizIdToPages[quizId]?.toList() ?: error("feedQuizData pagesFromQuiz do not contain quizId=$quizId")
                // Buffer 1 with DROP_OLDEST lets tryEmit in answerQuizQuestion succeed even with
                // no collector.
                quizId to QuizData(
                    questions = questions,
                    pagesFromQuiz = pagesFromQuiz,
                    onAnswerProvided = MutableSharedFlow<Unit>(
                        extraBufferCapacity = 1,
                        onBufferOverflow = BufferOverflow.DROP_OLDEST,
                    ),
                )
            }.toMap()
        return tempQuizData
    }

    /**
     * Returns question ids, not answer ids, for every question whose answered value is non-null.
     */
    private fun getSelectedAnswerIds(): Set<String> {
        return quizData.values
            .flatMap { it.questions.values }
            .filter { it.answered.value !== null }
            .map { it.id }
            .toSet()
    }

    private fun getQuizPages(): Map<String, List<Page>> {
        return quizData.map { (quizId, quizData) -> quizId to quizData.pagesFromQuiz }.toMap()
    }

    /**
     * 1-based position by equality, so a story missing from stories gives 0.
     */
    fun getStoryNumber(story: Story): Int {
        return stories.value
            .indexOf(story)
            .plus(1)
    }

    fun findStoryById(storyId: String): Story? {
        return stories.value.find { it.id == storyId }
    }

    fun getStoryStateFlow(): StateFlow<List<StoryAndReadState>?> {
        return this.storyStateFlow
    }

    /**
     * Both checks require the story to be in stories and to have StoryData, which only feedStories
     * provides.
     */
    fun changeActiveStory(story: Story, isPlaying: Boolean) {
        check(stories.value.contains(story)) { "changeActiveStory pagerStories does not contain story=$story" }
        val activeStoryData = storiesData[story.id]
        checkNotNull(activeStoryData) { "changeActiveStory Required value was null. StoriesData storyId=${story.id} storiesData.size=${storiesData.size}" }
        isPlaybackEnabled.value = isPlaying
        currentStory.value = story
    }

    /**
     * 1-based index of the page in its story's page list; a page not found gives 0.
     */
    fun getPageNumber(page: Page): Int {
        val story = findStoryById(page.storyId)
        return (story ?: Story.EMPTY).pages
            .indexOf(page)
            .plus(1)
    }

    /**
     * Updates the StoryData of the page's own story, which need not be the current story, then
     * signals eventFlow.
     */
    fun changeActivePage(page: Page) {
        val storyData = storiesData[page.storyId]
        checkNotNull(storyData) { "changeActivePage storiesData does not contain storyId=${page.storyId}" }
            .activePage
            .value = page
        eventFlow.tryEmit(Unit)
    }

    /**
     * Returns the mutable flow itself, so callers can set the current story without the checks in
     * changeActiveStory.
     */
    fun getCurrentStory(): MutableStateFlow<Story?> {
        return currentStory
    }

    internal fun isStoryFullyRead(story: Story): Boolean {
        val pageIds: List<String> = story.pages.map { it.id }
        val allPageIdsContainedInStorySummary = pageIds.all { pageId -> readPageIds.contains(pageId) }
        return allPageIdsContainedInStorySummary
    }


    fun getStories(): MutableStateFlow<List<Story>> {
        return stories
    }

    /**
     * Locks on this holder for the read only. The result is the current map reference.
     */
    @Synchronized
    fun getPollData(): Map<String, PollData> {
        return pollData
    }

    @Synchronized
    fun getQuizData(): Map<String, QuizData> {
        return quizData
    }

    @Synchronized
    fun getStoriesData(): Map<String, StoryData> {
        return storiesData
    }

    /**
     * isLastQuestion and totalCorrectAnswersPercent are computed before this answer is stored in
     * answered. With pages [Q1, Q2, Summary], isLastQuestion is true for Q2. Tracking runs later
     * in coroutineScope, after this function returns.
     */
    fun answerQuizQuestion(
        story: Story,
        page: Page,
        quiz: Quiz,
        answerId: String,
        playbackMode: String,
        dataSource: StorytellerDataSource,
    ) {
        val quizId: String = quiz.quizId ?: error("answerQuizQuestion quiz.quizId is null")
        val questionId: String = quiz.questionId ?: error("answerQuizQuestion quiz.questionId is null")
        val quizData = quizData[quizId] ?: error("answerQuizQuestion quizData[quizId] does not contain quizId=$quizId")
        val quizPagesWithoutSummary = quizData.pagesFromQuiz.filterNot { it.engagementData.quiz.isSummary }
        val isLastQuestion = quizPagesWithoutSummary.lastOrNull() == page
        val totalCorrectAnswersPercent = quizData.countCorrectAnswers()
        val question = quizData.questions[questionId] ?: error("answerQuizQuestion questionId=$questionId is not present in quizData=$quizData")
        question.answered.value = answerId
        // With one buffer slot and DROP_OLDEST, this tryEmit does not return false, so the check
        // holds.
        check(quizData.onAnswerProvided.tryEmit(Unit)) { "answerQuizQuestion Could not emit onAnswerProvided quizId=$quizId" }
        coroutineScope.launch {
            QuizActivityTracker(
                tracker = this@StoriesStateHolder,
                answerId = answerId,
                quiz = quiz,
                page = page,
                quizId = quizId,
                story = story,
                questionId = questionId,
                playbackMode = playbackMode,
                quizCompleted = isLastQuestion,
                index = totalCorrectAnswersPercent,
                playback = dataSource,
            ).track()
        }
    }

    /**
     * The viewer's vote in a poll: the poll page takes the answer, the user's status keeps it and
     * the vote is sent with the user's activity.
     */
    fun votePoll(story: Story, page: Page, answerId: String, playbackMode: String) {
        // Only poll pages seen by feedStories have an entry. For any other page this line does
        // nothing, while the status update and activity log still run. The casts throw if the use
        // case members are of other types.
        pollData[page.id]?.answerId?.value = answerId
        (votePollUseCase.savePollAnswerUseCase.statusRepo as UserStatusManager).selectAnswer(answerId)
        (votePollUseCase.storyAnalyticsUsecases as StoryAnalytics).logActivity(
            UserActivity(
                type = UserActivity.EventType.VOTED_POLL,
                storyId = story.id,
                storyIndex = getStoryNumber(story),
                storyTitle = story.titles.internal,
                pageId = page.id,
                pageType = page.type.label,
                pageIndex = getPageNumber(page),
                storyPlaybackMode = playbackMode,
                pollAnswerId = answerId,
                categories = story.categoryNames,
            )
        )
    }

    fun getPageEventFlow(): Flow<Page?> {
        return pageEventFlow
    }

    companion object {
        /**
         * Returns the same placeholders instance on every call.
         */
        fun emptyStoryItems(): ArrayList<StoryAndReadState> {
            // Shared by every holder whose storyItems falls back to placeholders, so changing this
            // list changes it for all of them.
            return StoryAndReadState.placeholders
        }
    }

}
