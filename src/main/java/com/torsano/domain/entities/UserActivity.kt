/*
 * Describes one user interaction event as a flat, mostly nullable record. kotlinx.serialization
 * can turn it into JSON and back, and the app passes it around as an ActivityItem. The nested
 * EventType enum names the event, and only the fields relevant to that event are expected to be
 * set, with every other field left null. Transient fields (the random id, the ad view and the
 * player object) live only in memory and are dropped on encoding, so a decoded copy gets a new
 * random id and a null view and player.
 */
package com.torsano.domain.entities

import activity.ActivityItem
import android.view.View
import androidx.annotation.Keep
import kotlin.random.Random
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Keep
/**
 * An activity performed by the user of something like viewing a story, or viewing a loop.
 */
data class UserActivity(
    @Transient internal val id: Long = Random.nextLong(),
    @SerialName("activityItemType") internal val type: EventType,
    internal val externalId: String? = null,
    @Transient val adView: View? = null,

    val storyId: String? = null,
    val storyIndex: Int? = null,
    val storyTitle: String? = null,
    val storyDisplayTitle: String? = null,
    val storyReadStatus: String? = null,
    val storyPageCount: Int? = null,

    val clipId: String? = null,
    val clipTitle: String? = null,
    val clipIndex: Int? = null,
    val clipActionType: String? = null,
    val clipHasAction: Boolean? = null,
    val clipActionUrl: String? = null,
    val clipActionText: String? = null,
    val clipsViewed: Int? = null,
    val loopsViewed: Int? = null,


    val pageId: String? = null,
    val pageType: String? = null,
    val pageIndex: Int? = null,
    val pageTitle: String? = null,
    val pageActionType: String? = null,
    val pageHasAction: Boolean? = null,
    val pageActionText: String? = null,
    val pageActionUrl: String? = null,
    val pagesViewedCount: Int? = null,

    val contentLength: Long? = null,

    val itemTitle: String? = null,
    val actionText: String? = null,

    val searchFrom: String? = null,
    val searchTerm: String? = null,
    val searchSort: String? = null,
    val searchFilter: String? = null,
    val initialInput: String? = null,
    val isSuggestion: Boolean? = null,

    val storyPlaybackMode: String? = null,
    val openedReason: String? = null,
    val dismissedReason: String? = null,
    val isInitialBuffering: Boolean? = null,
    val timeSinceBufferingBegan: Long? = null,
    val durationViewed: Float? = null,

    val adId: String? = null,
    val advertiserName: String? = null,
    val adType: String? = null,
    val adPlacement: String? = null,

    val pollAnswerId: String? = null,

    val triviaQuizAnswerId: String? = null,
    val triviaQuizId: String? = null,
    val triviaQuizQuestionId: String? = null,
    val triviaQuizTitle: String? = null,
    val triviaQuizScore: Int? = null,

    val shareMethod: String? = null,
    val categories: List<String>? = null,
    val collection: String? = null,

    val currentCategory: Category? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val categoryType: String? = null,
    val location: String? = null,
    val categoryDetails: List<Category>? = null,

    internal val excludeFromAnalytics: Boolean = false,
    @Transient val player: Any? = null,
    val trackingDisabled: Boolean = false,
) : ActivityItem {
    // Each constant carries its wire string twice: @SerialName drives the generated serializer,
    // while serializedValue drives the lookup in the companion. Both must be edited together, or
    // encoding and manual lookup will disagree. Decoding a string that matches no @SerialName
    // fails in the generated enum serializer rather than falling back to a constant.
    @Serializable
    @Keep
    enum class EventType(val serializedValue: String) {
        @SerialName("") UNKNOWN(""),
        @SerialName("unsupported") UNSUPPORTED("unsupported"),
        @SerialName("openedStory") OPENED_STORY("openedStory"),
        @SerialName("dismissedStory") DISMISSED_STORY("dismissedStory"),
        @SerialName("skippedStory") SKIPPED_STORY("skippedStory"),
        @SerialName("skippedPage") SKIPPED_PAGE("skippedPage"),
        @SerialName("completedPage") COMPLETED_PAGE("completedPage"),
        @SerialName("completedStory") COMPLETED_STORY("completedStory"),
        @SerialName("openedPage") OPENED_PAGE("openedPage"),
        @SerialName("shareSuccess") SHARE_SUCCESS("shareSuccess"),
        @SerialName("previousPage") PREVIOUS_PAGE("previousPage"),
        @SerialName("previousStory") PREVIOUS_STORY("previousStory"),
        /**
         * Constant names need not match the wire string: VIDEO_READY is encoded as readyToPlay,
         * and the lookup finds it only by that string.
         */
        @SerialName("readyToPlay") VIDEO_READY("readyToPlay"),
        @SerialName("mediaStarted") VIDEO_STARTED("mediaStarted"),
        @SerialName("bufferingStarted") VIDEO_BUFFERING("bufferingStarted"),
        @SerialName("bufferingEnded") VIDEO_BUFFERING_END("bufferingEnded"),
        @SerialName("onCurrentVideoPlayerChanged") VIDEO_CURRENT_PLAYER_CHANGED("onCurrentVideoPlayerChanged"),
        @SerialName("openedAd") OPENED_AD("openedAd"),
        @SerialName("dismissedAd") DISMISSED_AD("dismissedAd"),
        @SerialName("skippedAd") SKIPPED_AD("skippedAd"),
        @SerialName("adActionButtonTapped") AD_ACTION_BUTTON_TAPPED("adActionButtonTapped"),
        @SerialName("pausedAdPage") PAUSED_AD_PAGE("pausedAdPage"),
        @SerialName("resumedAdPage") RESUMED_AD_PAGE("resumedAdPage"),
        @SerialName("viewedAdPageFirstQuartile") AD_PAGE_FIRST_QUARTER("viewedAdPageFirstQuartile"),
        @SerialName("viewedAdPageMidpoint") AD_PAGE_MID("viewedAdPageMidpoint"),
        @SerialName("viewedAdPageThirdQuartile") AD_PAGE_THIRD("viewedAdPageThirdQuartile"),
        @SerialName("viewedAdPageComplete") AD_PAGE_COMPLETE("viewedAdPageComplete"),
        @SerialName("finishedAd") FINISHED_AD("finishedAd"),
        @SerialName("votedPoll") VOTED_POLL("votedPoll"),
        /**
         * Quiz constants are named QUIZ_ in code, but their wire strings start with triviaQuiz.
         */
        @SerialName("triviaQuizQuestionAnswered") QUIZ_QUESTION_ANSWER("triviaQuizQuestionAnswered"),
        @SerialName("triviaQuizCompleted") QUIZ_COMPLETED("triviaQuizCompleted"),
        @SerialName("openedClip") OPENED_CLIP("openedClip"),
        @SerialName("pausedClip") PAUSED_CLIP("pausedClip"),
        @SerialName("resumedClip") RESUMED_CLIP("resumedClip"),
        @SerialName("completedLoop") COMPLETED_LOOP("completedLoop"),
        @SerialName("nextClip") NEXT_CLIP("nextClip"),
        @SerialName("openedCategory") OPENED_CATEGORY("openedCategory"),
        @SerialName("dismissedCategory") DISMISSED_CATEGORY("dismissedCategory"),
        @SerialName("previousClip") PREVIOUS_CLIP("previousClip"),
        @SerialName("shareButtonTapped") SHARE_BUTTON_TAPPED("shareButtonTapped"),
        @SerialName("dismissedClip") DISMISSED_CLIP("dismissedClip"),
        @SerialName("finishedClip") FINISHED_CLIP("finishedClip"),
        @SerialName("actionButtonTapped") ACTION_BUTTON_TAPPED("actionButtonTapped"),
        @SerialName("likedClip") LIKED_CLIP("likedClip"),
        @SerialName("unlikedClip") UNLIKED_CLIP("unlikedClip"),
        @SerialName("openedSearch") OPENED_SEARCH("openedSearch"),
        @SerialName("dismissedSearch") DISMISSED_SEARCH("dismissedSearch"),
        @SerialName("performedSearch") PERFORMED_SEARCH("performedSearch"),
        @SerialName("openedFilters") OPENED_FILTERS("openedFilters"),
        @SerialName("dismissedFilters") DISMISSED_FILTERS("dismissedFilters"),
        @SerialName("usedSuggestion") USED_SUGGESTION("usedSuggestion"),
        @SerialName("followableCategoryTapped") FOLLOWABLE_CATEGORY_TAPPED("followableCategoryTapped"),
        /**
         * Here too the wire strings are followCategory and unfollowCategory, not the constant
         * names.
         */
        @SerialName("followCategory") FOLLOW_BUTTON_TAPPED("followCategory"),
        /**
         * The semicolon ending this entry is required because the enum body continues with a
         * companion object.
         */
        @SerialName("unfollowCategory") UNFOLLOW_BUTTON_TAPPED("unfollowCategory");

        companion object {
            /**
             * Lets callers write EventType("openedClip") to get OPENED_CLIP by scanning values()
             * in declaration order. A string that no constant carries gives null, not UNKNOWN or
             * UNSUPPORTED, so callers must handle null. values() builds a fresh array on each
             * call.
             */
            operator fun invoke(findValue: String) = values().find { it.serializedValue == findValue }
        }
    }
}
