package app.stories

import ads.OrderStoriesUseCase
import ads.PageAdsLoader
import ads.StoryAdsLoader
import com.torsano.remote.common.getOrDefault
import app.di.SettingsFetcher
import app.di.SettingsService
import app.flow.factory.AdsRequestManager
import app.inject.FeedEvents
import app.inject.ContentNotFoundNotifier
import app.inject.DebugReporter
import app.storylist.StoryListData
import com.torsano.fetch.FetchDataLambda
import attributemap.queryParametersOf
import com.torsano.domain.entities.Error
import com.torsano.domain.entities.pages.EngagementData
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.entities.quiz.QuizAnswer
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.StoryTitles
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import com.torsano.domain.usecases.attributes.UserAttributes
import com.torsano.engagement.Poll
import com.torsano.engagement.PollAnswer
import com.torsano.domain.entities.LocalSettingsNotFoundError
import com.torsano.remote.dtos.PageType
import com.torsano.remote.dtos.ReadStatus
import com.torsano.remote.dtos.StoryDto
import com.torsano.remote.dtos.StoryRowDto
import com.torsano.search.SearchInput
import com.torsano.logging.LoggingService
import kotlin.coroutines.cancellation.CancellationException
import storyteller.prefs.PreferenceService
import storyteller.prefs.StorytellerPrefsStore

/**
 * Loads one row of stories, turns the row's DTOs into Story entities with poll and quiz data
 * attached, marks which stories and pages get ads, and publishes the sorted result to the story
 * list repository. Several constructor arguments are cast to concrete types
 * (StorytellerPrefsStore, SettingsFetcher, UserStatusManager, StoryListRepositoryImpl,
 * AdsRequestManager), so passing any other implementation makes those casts throw
 * ClassCastException.
 */
class StoryLoader(
    val loggingService: LoggingService,
    val storiesListRepo: StoryListRepository,
    val statusRepo: ContentStatusRepository,
    val delegate: FeedEvents,
    val storyDtoRepo: StoryRowLoader,
    val pollDtoRepo: PollListHolder,
    val quizDtoRepo: QuizListHolder,
    val settingsRepository: SettingsService,
    val userAttributes: UserAttributes,
    val preferenceService: PreferenceService,
    val markStoryAsAdRequesterUseCase: StoryAdsLoader,
    val markPageAsAdRequesterUseCase: PageAdsLoader,
) {

    /**
     * Holds the sorted stories from the last load that reached the end, and refreshStatus works
     * from this list; unlike the published list, it is not filtered on isAd.
     */
    var stories: List<Story> = emptyList()

    /**
     * Starts true and is overwritten by load and by mapStories; a missing row leaves it true in
     * both.
     */
    var hasMore = true

    /**
     * Fetches a row and stores it in storyDtoRepo.storyRow, where load and mapStories read it. A
     * null or empty category list sends an empty string, and ["news", "sports"] sends
     * "news,sports". If no user is stored, externalId is null, and a failed result is replaced by
     * StoryRowDto.EMPTY instead of throwing.
     */
    fun fetchStoryRow(categories: List<String>?) {
        val customAttributes = userAttributes.customAttributes
        val externalId = (preferenceService as StorytellerPrefsStore).getUser()?.externalId
        val categoriesParam = categories?.takeIf { it.isNotEmpty() }?.joinToString(",")
        storyDtoRepo.storyRow = storyDtoRepo.authorizedApiService
            .getStoryRow(categoriesParam ?: "", queryParametersOf(customAttributes), externalId)
            .getOrDefault(StoryRowDto.EMPTY)
    }

    /**
     * Steps run in a fixed order: emit the debug event, fetch settings again if needed, run block,
     * then read whatever row storyDtoRepo holds once block returns. Next come polls, quizzes,
     * mapping, read status, ad marking and sorting. Each failure path emits content-not-found with
     * a count of 0 and throws Error.ContentNotFoundError, and only full success emits true with
     * the DTO count.
     */
    suspend fun load(block: suspend () -> Unit) {
        (delegate as ContentNotFoundNotifier).events.tryEmit(DebugReporter.INSTANCE)
        // Settings are fetched again when the last attempt failed
        if (((settingsRepository as SettingsFetcher).settingsPreferenceService as StorytellerPrefsStore).sharedPrefs
                .getBoolean("StorytellerPrefs.PREFS_KEY_SETTINGS_FAILURE", false)
        ) {
            // A settings failure is only logged; load carries on either way.
            settingsRepository.fetchSettings(
                { },
                { error -> loggingService.error("Problem loading settings", error, "Storyteller") }
            )
        }

        // Declared outside the try so the quiz step and the final count can use the DTOs after the
        // first step.
        var storyDtos: List<StoryDto>? = null
        try {
            block()
            val storyRow = storyDtoRepo.storyRow
            // Missing row means more content is assumed to exist.
            hasMore = storyRow == null || storyRow.hasMore
            storyDtos = storyRow?.stories
            // Collects the engagement ids of POLL pages across every story, skipping pages without
            // an engagement unit, so each poll is asked for once.
            val pollIds = storyDtos
                ?.flatMap { it.pages }
                ?.filter { it.type == PageType.POLL }
                ?.mapNotNull { it.engagementUnit?.id }
                ?.distinct()
                .orEmpty()
                .toSet()
            // Skips the poll request when the row has no poll pages.
            if (pollIds.isNotEmpty()) {
                pollDtoRepo.polls = pollDtoRepo.api.getPolls(pollIds).getOrDefault(emptyList())
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown first so a cancelled coroutine is not reported as missing
            // content.
            throw e
        } catch (e: Exception) {
            // Any other failure from block or from the poll fetch, including one from
            // fetchStoryRow inside block, ends the load here.
            delegate.emitContentNotFound(false, Error.ContentNotFoundError, 0)
            throw Error.ContentNotFoundError
        }

        try {
            // Here distinct runs on whole pages before ids are taken, so two different pages that
            // share a quiz id both pass; toSet then removes the duplicate id.
            val quizIds = storyDtos
                ?.flatMap { it.pages }
                ?.filter { it.type == PageType.QUIZ }
                ?.distinct()
                ?.mapNotNull { it.engagementUnit?.id }
                .orEmpty()
                .toSet()
            if (quizIds.isNotEmpty()) {
                quizDtoRepo.quizzes = quizDtoRepo.api.getTriviaQuizzes(quizIds).getOrDefault(emptyList())
            }
        } catch (e: Exception) {
            // Unlike the poll step, this failure is logged before it is reported.
            loggingService.error("Problem loading stories", e, "Storyteller")
            delegate.emitContentNotFound(false, Error.ContentNotFoundError, 0)
            throw Error.ContentNotFoundError
        }

        // Maps the stored row, since null means no DTO list was passed in. Only a missing-settings
        // error is turned into content-not-found; any other exception leaves load unchanged.
        val loadedStories = try {
            mapStories(null)
        } catch (e: LocalSettingsNotFoundError) {
            delegate.emitContentNotFound(false, Error.ContentNotFoundError, 0)
            throw Error.ContentNotFoundError
        }

        // A story counts as read once all of its pages have been read
        val statusRepoImpl = statusRepo as UserStatusManager
        // Reads readPageIds while holding the status manager's lock and drops placeholder stories.
        // For pageIds {a, b}, read ids {a, b, c} leave nothing after subtract, so the story is
        // READ; read ids {a} leave {b}, so it is UNREAD. A story with no page ids always comes out
        // READ.
        val storiesWithStatus = synchronized(statusRepoImpl) {
            loadedStories.filter { !it.isPlaceholder }.map { story ->
                story.copy(
                    readStatus = if (story.pageIds.subtract(statusRepoImpl.readPageIds).isEmpty()) {
                        ReadStatus.READ
                    } else {
                        ReadStatus.UNREAD
                    }
                )
            }
        }
        // Each story's pages are passed through the status repository before ads and sorting.
        val storiesWithPages = storiesWithStatus.map { story ->
            story.copy(pages = statusRepo.annotatePages(story.pages))
        }

        // Ads are marked only when settings exist and the ad source is neither null nor NoAds.
        val settings = settingsRepository.getSettings()
        val adSource = settings?.adSource
        if (adSource != null && adSource != AdSource.NoAds) {
            // A null stories config marks nothing.
            when (val storyAds = settingsRepository.getSettings()?.adConfiguration?.storiesConfig) {
                null -> Unit
                // Every loaded story is marked for an ad after it.
                StoryAdsConfiguration.BetweenStories -> {
                    for (story in storiesWithPages) {
                        (markStoryAsAdRequesterUseCase.storyAdsRepository as AdsRequestManager).storyAdIds.add(story.id)
                    }
                }
                is StoryAdsConfiguration.BetweenStoriesAndPages -> {
                    // Position counts pages across the whole row starting at 1, and frequency must
                    // be non-zero because position % 0 throws ArithmeticException.
                    val frequency = storyAds.frequency
                    val minimumGap = storyAds.buffer
                    var lastAdPosition = 0
                    var position = 1
                    // Trace with frequency 3, buffer 2, story A with two pages and story B with
                    // three. In A, positions 1 and 2 are not multiples of 3; after A, 3 - 0 >= 2,
                    // so A gets a story ad and lastAdPosition becomes 3. In B, position 3 is a
                    // multiple, but 4 - 3 < 2, so it is skipped; after B, 6 - 3 >= 2, so B gets a
                    // story ad.
                    for (story in storiesWithPages) {
                        for (page in story.pages) {
                            if (position % frequency == 0) {
                                val nextPosition = position + 1
                                if (nextPosition - lastAdPosition >= minimumGap) {
                                    // An ad after the last page goes between stories instead
                                    if (story.pages.lastIndex == story.pages.indexOf(page)) {
                                        (markStoryAsAdRequesterUseCase.storyAdsRepository as AdsRequestManager)
                                            .storyAdIds.add(story.id)
                                    } else {
                                        (markPageAsAdRequesterUseCase.storyAdsRepository as AdsRequestManager)
                                            .requestedIds.add(page.id)
                                    }
                                    // Later gaps are measured from the slot after the page that
                                    // got the ad.
                                    lastAdPosition = nextPosition
                                }
                            }
                            position++
                        }
                        // After the pages of each story, the gap check runs again to decide on an
                        // ad between this story and the next.
                        if (position - lastAdPosition >= minimumGap) {
                            (markStoryAsAdRequesterUseCase.storyAdsRepository as AdsRequestManager)
                                .storyAdIds.add(story.id)
                            lastAdPosition = position
                        }
                    }
                }
            }
        }

        // Records each page's index within its story before sorting, so the index stays the one
        // given by the row.
        for (story in storiesWithPages) {
            story.pages.forEachIndexed { index, page ->
                page.originalIndex = index
            }
        }

        // The full sorted list is kept in stories, but the published list leaves out ads, and an
        // empty row publishes StoryListData.emptyData().
        val sortedStories = storiesWithPages.sortedWith(OrderStoriesUseCase.comparator)
        stories = sortedStories
        val storyListData = if (sortedStories.isNotEmpty()) {
            StoryListData(sortedStories.filter { !it.isAd }, false)
        } else {
            StoryListData.emptyData()
        }
        (storiesListRepo as StoryListRepositoryImpl).storyList.value = storyListData
        // The count is the number of DTOs in the row, so placeholder stories dropped earlier are
        // still counted.
        delegate.emitContentNotFound(true, null, storyDtos?.size ?: 0)
    }

    /**
     * Once the pager has closed: the loaded stories whose pages have all been read count as read,
     * and the row is published again in its order.
     */
    fun refreshStatus() {
        // Only turns stories to READ and never back to UNREAD, and a story with no pages is never
        // changed. An empty list is not published, so the earlier list value stays.
        val readPageIds = (statusRepo as UserStatusManager).readPageIds
        val refreshed = stories.map { story ->
            if (story.pages.isNotEmpty() && story.pages.all { it.id in readPageIds }) story.copy(readStatus = ReadStatus.READ) else story
        }.sortedWith(OrderStoriesUseCase.comparator)
        stories = refreshed
        if (refreshed.isNotEmpty()) {
            (storiesListRepo as StoryListRepositoryImpl).storyList.value = StoryListData(refreshed.filter { !it.isAd }, false)
        }
    }

    /**
     * Throws LocalSettingsNotFoundError when no settings are stored. A non-null storyDtos argument
     * is used instead of the stored row, but hasMore is still reset from the stored row,
     * defaulting to true. With neither a list nor a row, the result is an empty list.
     */
    fun mapStories(storyDtos: List<StoryDto>?): List<Story> {
        val settings = (settingsRepository as SettingsFetcher).getSettings()
            ?: throw LocalSettingsNotFoundError(null)
        val storyRow = storyDtoRepo.storyRow
        hasMore = storyRow?.hasMore ?: true
        val dtos = storyDtos ?: storyRow?.stories
        return dtos?.map { storyDto ->
            val storyId = storyDto.id
            // The settings share method is the default for pages that have none of their own.
            val shareMethod = settings.shareMethod
            // A poll or quiz page whose engagement id is not found in the fetched list drops to
            // the else branch and becomes a plain page with no engagement data.
            val pages = storyDto.pages.map { pageDto ->
                val pollDto = if (pageDto.type == PageType.POLL) {
                    (pollDtoRepo.polls ?: emptyList()).firstOrNull { it.id == pageDto.engagementUnit?.id }
                } else {
                    null
                }
                val quizDto = if (pageDto.type == PageType.QUIZ) {
                    (quizDtoRepo.quizzes ?: emptyList()).firstOrNull { it.id == pageDto.engagementUnit?.id }
                } else {
                    null
                }
                when {
                    pollDto != null -> {
                        // A poll answer with a null title gets an empty title.
                        val poll = Poll(
                            pollDto.pageId,
                            pollDto.id,
                            pollDto.title,
                            pollDto.question,
                            pollDto.answers.map { answer ->
                                PollAnswer(answer.voteCount, answer.id, answer.title ?: "", answer.imageUrl)
                            },
                            pollDto.isTrivia,
                            pollDto.theme,
                            32
                        )
                        val shareMethodDto = pageDto.shareMethod
                        // Unknown share methods fall back to a link
                        val pageShareMethod = if (shareMethodDto != null) {
                            ShareMethod.values().firstOrNull { it.name == shareMethodDto.name } ?: ShareMethod.LINK
                        } else {
                            // A page that has no share method of its own uses the one from
                            // settings.
                            shareMethod
                        }
                        Page(
                            pageDto.id,
                            storyId,
                            pageDto.type,
                            pageDto.playcardUrl,
                            pageDto.url,
                            pageDto.background.url ?: "",
                            pageDto.swipeUpText,
                            pageDto.deepLink,
                            pageDto.actionType,
                            pageDto.swipeUpUrl,
                            pageDto.showSwipeUpUi,
                            pageDto.duration,
                            ReadStatus.UNREAD,
                            pageDto.showSwipeUpUi,
                            title = pageDto.title,
                            shareMethod = pageShareMethod,
                            engagementData = EngagementData(poll),
                            playStoreBundleId = pageDto.playStoreBundleId,
                            skippable = pageDto.skippable,
                            timestamp = pageDto.timestamp ?: "",
                        )
                    }
                    quizDto != null -> {
                        // The question count covers every question in the quiz, not only the one
                        // on this page.
                        val questionCount = quizDto.questions?.size ?: 0
                        // The page is matched to its question by pageDto.questionId.
                        val questionDto = quizDto.questions?.firstOrNull { pageDto.questionId == it.id }
                        if (questionDto != null) {
                            // Null points become 0, null answers an empty list, and a null
                            // isCorrect becomes false.
                            pageDto.toPage(
                                storyId,
                                shareMethod,
                                Quiz(
                                    questionDto.id,
                                    quizDto.description ?: "",
                                    quizDto.title,
                                    false,
                                    questionDto.text ?: "",
                                    pageDto.background.url,
                                    questionDto.points ?: 0,
                                    (questionDto.answers ?: emptyList()).map { answer ->
                                        QuizAnswer(answer.id, answer.isCorrect ?: false, answer.text ?: "", false)
                                    },
                                    questionCount,
                                    quizId = quizDto.id,
                                )
                            )
                        } else {
                            // Without a matching question the page shows the quiz summary
                            pageDto.toPage(
                                storyId,
                                shareMethod,
                                Quiz(
                                    null,
                                    quizDto.description ?: "",
                                    quizDto.title,
                                    true,
                                    "",
                                    pageDto.background.url,
                                    answers = emptyList(),
                                    questionCount = quizDto.questions?.size ?: 0,
                                    questionIds = quizDto.questions?.map { it.id }?.toSet() ?: emptySet(),
                                    quizId = quizDto.id,
                                )
                            )
                        }
                    }
                    else -> {
                        // Covers pages of every other type, as well as poll and quiz pages whose
                        // data was not found; they follow the same share-method rule as poll
                        // pages.
                        val shareMethodDto = pageDto.shareMethod
                        val pageShareMethod = if (shareMethodDto != null) {
                            ShareMethod.values().firstOrNull { it.name == shareMethodDto.name } ?: ShareMethod.LINK
                        } else {
                            shareMethod
                        }
                        Page(
                            pageDto.id,
                            storyId,
                            pageDto.type,
                            pageDto.playcardUrl,
                            pageDto.url,
                            pageDto.background.url ?: "",
                            pageDto.swipeUpText,
                            pageDto.deepLink,
                            pageDto.actionType,
                            pageDto.swipeUpUrl,
                            pageDto.showSwipeUpUi,
                            pageDto.duration,
                            ReadStatus.UNREAD,
                            pageDto.showSwipeUpUi,
                            title = pageDto.title,
                            shareMethod = pageShareMethod,
                            playStoreBundleId = pageDto.playStoreBundleId,
                            skippable = pageDto.skippable,
                            timestamp = pageDto.timestamp ?: "",
                        )
                    }
                }
            }
            // Every story built in one call carries the same hasMore value, the one mapStories
            // just set.
            val storyHasMore = hasMore
            // Missing titles fall back to the story's main title
            val titlesDto = storyDto.titles
            // With titles null, all three titles equal storyDto.title; with only shortTitle set,
            // the long and full titles still use storyDto.title.
            val titles = StoryTitles(
                titlesDto?.shortTitle ?: storyDto.title,
                titlesDto?.longTitle ?: storyDto.title,
                titlesDto?.fullTitle ?: storyDto.title,
            )
            val thumbnailsDto = storyDto.thumbnails
            // Every story starts UNREAD with isAd false; load works out the real read status
            // afterwards.
            Story(
                storyDto.id,
                titles,
                storyDto.profilePictureUri,
                ReadStatus.UNREAD,
                storyDto.pages.size,
                deepLink = storyDto.deepLink,
                thumbnails = Thumbnails(thumbnailsDto.small, thumbnailsDto.medium, thumbnailsDto.large),
                pages = pages,
                categories = storyDto.categories.map { it.toEntity() },
                isLive = storyDto.isLive ?: false,
                isPinned = storyDto.isPinned ?: false,
                publishedAt = storyDto.publishedAt,
                expiresAt = storyDto.expiresAt,
                sortOrder = storyDto.sortOrder,
                isAd = false,
                hasMore = storyHasMore,
            )
        } ?: emptyList()
    }

    /**
     * Wraps the arguments in a FetchDataLambda, with null categories turned into an empty list,
     * and hands it to load as the block to run before the row is read.
     */
    suspend fun loadStories(
        categories: List<String>? = null,
        storyId: String? = null,
        pageId: String? = null,
        externalId: String? = null,
        request: SearchInput? = null,
    ) = load(FetchDataLambda(this, categories.orEmpty(), storyId, pageId, externalId, request))
}
