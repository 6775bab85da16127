/*
 * Saves one quiz answer for a story page and reports it to analytics. track reads the story and
 * page positions and the category and search state once, then saves the answer through the status
 * repository and logs an answer event. When the quiz is finished, it also logs a completion event
 * built from the same values. Events reach analytics in that order, answer first.
 */
package com.torsano.scope

import app.domain.stories.CategoryFinder.Companion.findCategory
import app.flow.factory.StoriesStateHolder
import app.flow.factory.StorytellerDataSource
import app.analytics2.StoryAnalytics
import app.search.toQueryString
import app.stories.UserStatusManager
import com.torsano.domain.entities.UserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.entities.stories.Story

class QuizActivityTracker(
  private val tracker: StoriesStateHolder,
  private val story: Story,
  private val page: Page,
  private val quizId: String,
  private val quiz: Quiz,
  private val questionId: String,
  private val answerId: String,
  private val playbackMode: String,
  private val quizCompleted: Boolean,
  private val index: Int,
  private val playback: StorytellerDataSource
) {

    fun track() {
        // Story and page positions are looked up once and reused by both events, so the two events
        // report the same indexes.
        val storyNumber = tracker.getStoryNumber(story)
        val pageNumber = tracker.getPageNumber(page)
        val quizName = quiz.title
        // toList copies the categories into a new list, so both findCategory calls see the same
        // snapshot.
        val categories = playback.categories.toList()
        val searchInput = playback.searchInput
        // If the use case holds any other type, these casts throw ClassCastException before
        // anything is saved or logged.
        val analytics = tracker.voteQuizUseCase.storyAnalyticsUsecases as StoryAnalytics
        val quizRepository = tracker.voteQuizUseCase.saveQuizAnswerUseCase.statusRepo as UserStatusManager
        // The answer is written under the repository's lock; one answer is kept per question, and
        // answering again overwrites the earlier answer.
        quizRepository.recordQuizAnswer(questionId, answerId)
        // The answer event carries the chosen answer id but no score. The safe calls leave the
        // search fields null when no search input is set.
        analytics.logActivity(
            UserActivity(
                type = UserActivity.EventType.QUIZ_QUESTION_ANSWER,
                storyId = story.id,
                storyIndex = storyNumber,
                storyTitle = story.titles.internal,
                storyDisplayTitle = story.titles.longDisplay,
                storyPageCount = story.pageCount,
                pageId = page.id,
                pageHasAction = page.hasAction,
                pageActionType = page.actionType.name,
                pageActionText = page.swipeUpText,
                pageActionUrl = analytics.sanitizeSwipeUrl(
                    page.swipeUpUrl,
                    page
                ),
                pageType = page.type.label,
                pageIndex = pageNumber,
                pageTitle = page.title,
                storyPlaybackMode = playbackMode,
                triviaQuizAnswerId = answerId,
                triviaQuizId = quizId,
                triviaQuizQuestionId = questionId,
                triviaQuizTitle = quizName,
                categories = story.categoryNames,
                categoryDetails = story.categories,
                currentCategory = findCategory(
                    story,
                    categories
                ),
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.toQueryString()
            )
        )
        // This event is sent only when quizCompleted is true and comes after the answer event, so
        // a finishing answer produces two events.
        if (quizCompleted) {
            // This event leaves out the answer id and reports index as the quiz score; for
            // example, index 3 gives triviaQuizScore 3.
            analytics.logActivity(
                UserActivity(
                    type = UserActivity.EventType.QUIZ_COMPLETED,
                    storyId = story.id,
                    storyIndex = storyNumber,
                    storyTitle = story.titles.internal,
                    storyDisplayTitle = story.titles.longDisplay,
                    storyPageCount = story.pageCount,
                    pageId = page.id,
                    pageHasAction = page.hasAction,
                    pageActionType = page.actionType.name,
                    pageActionText = page.swipeUpText,
                    pageActionUrl = analytics.sanitizeSwipeUrl(
                        page.swipeUpUrl,
                        page
                    ),
                    pageType = page.type.label,
                    pageIndex = pageNumber,
                    pageTitle = page.title,
                    storyPlaybackMode = playbackMode,
                    triviaQuizId = quizId,
                    triviaQuizQuestionId = questionId,
                    triviaQuizTitle = quizName,
                    triviaQuizScore = index,
                    categories = story.categoryNames,
                    categoryDetails = story.categories,
                    currentCategory = findCategory(
                        story,
                        categories
                    ),
                    searchTerm = searchInput?.searchQuery,
                    searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = searchInput?.filterSettings?.toQueryString()
                )
            )
        }
    }
}
