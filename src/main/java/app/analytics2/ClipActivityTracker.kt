/*
 * Turns clip interactions (finishing, opening, category opens, action button taps, follow taps and
 * dismissals) into UserActivity records and passes each to logActivity from ActivityLoggerBase.
 * Each method copies the clip's ids, list index, duration and categories onto the record, and most
 * also copy the search query, sort order and filter from an optional SearchInput. Search fields
 * stay null when no SearchInput is given. Action URLs are left out when the relevant action is a
 * share action. The methods keep no state between calls, so they can be called in any order.
 */
package app.analytics2

import com.torsano.domain.entities.Category
import com.torsano.domain.entities.clips.Clip
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.UserActivity
import com.torsano.domain.settings.entities2.NavigationTarget
import com.torsano.search.SearchInput
import connectivity.InteractionsDaemon
import app.flow.factory.Endpoint
import app.inject.EventBusApi
import app.search.toQueryString
import app.activity.InteractionService
import storyteller.prefs.PreferenceService

/**
 * The four collaborators are only forwarded to ActivityLoggerBase; scope is kept as a public
 * property.
 */
internal class ClipActivityTracker(
    val scope: Endpoint,
    preferenceService: PreferenceService,
    delegate: EventBusApi,
    interactionService: InteractionService,
    interactionsDaemonController: InteractionsDaemon,
) : ActivityLoggerBase(preferenceService, delegate, interactionService, interactionsDaemonController),
    ClipAnalyticsUseCases, NavigationSource {

    /**
     * The whole watched seconds are stored as loopsViewed and the completion fraction as
     * durationViewed.
     */
    override fun trackFinishedClip(
        clip: Clip,
        index: Int,
        wholeWatchedSec: Int,
        percentComplete: Float,
        source: String?,
        searchInput: SearchInput?,
    ) {
        // contentLength is null when the clip has no duration.
        logActivity(
            UserActivity(
                type = UserActivity.EventType.FINISHED_CLIP,
                clipId = clip.id,
                storyId = clip.storyId,
                contentLength = clip.duration?.toLong(),
                clipActionType = clip.primaryAction?.type?.name,
                clipActionText = clip.primaryAction?.getText(),
                clipActionUrl = clip.primaryAction?.url?.nullIfShared(clip),
                clipIndex = index,
                loopsViewed = wholeWatchedSec,
                durationViewed = percentComplete,
                location = source,
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.let { it.toQueryString() },
                categoryDetails = clip.categories,
            )
        )
    }

    fun trackOpenedClip(
        clip: Clip,
        index: Int,
        openedReason: OpenedReason,
        source: String?,
        searchInput: SearchInput?,
        isFromStoryNavigation: Boolean,
    ) {
        // Logging is skipped only when both conditions hold, so a story navigation with any other
        // reason, or this reason without story navigation, is still logged.
        if (isFromStoryNavigation && openedReason == OpenedReason.STORY_CLIP_NAVIGATION) return

        logActivity(
            UserActivity(
                type = UserActivity.EventType.OPENED_CLIP,
                clipId = clip.id,
                storyId = clip.storyId,
                clipActionType = clip.primaryAction?.type?.name,
                clipActionText = clip.primaryAction?.getText(),
                clipActionUrl = clip.primaryAction?.url?.nullIfShared(clip),
                clipIndex = index,
                openedReason = openedReason.serializedValue,
                contentLength = clip.duration?.toLong(),
                location = source,
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.let { it.toQueryString() },
                categoryDetails = clip.categories,
            )
        )
    }

    /**
     * The category name is the first clip category whose externalId equals the given id, or null
     * if none matches.
     */
    fun trackOpenedCategory(clip: Clip, index: Int, source: String?, categoryExternalId: String?, searchInput: SearchInput?) {
        logActivity(
            UserActivity(
                type = UserActivity.EventType.OPENED_CATEGORY,
                storyId = clip.storyId,
                clipId = clip.id,
                categoryId = categoryExternalId,
                categoryName = clip.categories.find { it.externalId == categoryExternalId }?.name,
                clipIndex = index,
                clipActionType = clip.primaryAction?.type?.name,
                clipActionText = clip.primaryAction?.getText(),
                clipActionUrl = clip.primaryAction?.url?.nullIfShared(clip),
                location = source,
                categoryDetails = clip.categories,
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.let { it.toQueryString() },
                contentLength = clip.duration?.toLong(),
            )
        )
    }

    fun trackActionButtonTapped(clip: Clip, index: Int, isPrimary: Boolean, source: String?, searchInput: SearchInput?) {
        // The secondary action may be null, and then every button field below is null.
        val button = if (isPrimary) clip.primaryAction else clip.secondaryAction
        // Unlike nullIfShared, the URL check here uses the tapped button's own type, so a share
        // secondary button drops its URL even when the primary action is not a share action.
        logActivity(
            UserActivity(
                type = UserActivity.EventType.ACTION_BUTTON_TAPPED,
                clipId = clip.id,
                clipActionType = button?.type?.name,
                clipActionText = button?.getText(),
                clipActionUrl = (if (isPrimary) clip.primaryAction?.url else clip.secondaryAction?.url)?.takeIf { button?.type != NavigationTarget.SHARE },
                clipIndex = index,
                storyId = clip.storyId,
                actionText = button?.getText(),
                location = source,
                categoryDetails = clip.categories,
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.let { it.toQueryString() },
                contentLength = clip.duration?.toLong(),
            )
        )
    }

    /**
     * The location argument fills location, and source is stored as searchTerm; no story id or
     * search sort or filter is recorded.
     */
    override fun trackFollowTapped(category: Category, clip: Clip, index: Int, source: String?, location: String) {
        logActivity(
            UserActivity(
                type = UserActivity.EventType.FOLLOW_BUTTON_TAPPED,
                clipId = clip.id,
                clipIndex = index,
                categoryId = category.externalId,
                categoryName = category.name,
                location = location,
                searchTerm = source,
                categoryDetails = clip.categories,
                contentLength = clip.duration.toLong(),
            )
        )
    }

    /**
     * The location argument is recorded as dismissedReason, and source becomes the record's
     * location.
     */
    override fun trackClipDismissed(
        clip: Clip, index: Int, clipsViewed: Int, adsViewed: Int, location: String?, durationViewed: Float,
        source: String?, searchInput: SearchInput?
    ) {
        logActivity(
            UserActivity(
                type = UserActivity.EventType.DISMISSED_CLIP,
                clipId = clip.id,
                clipIndex = index,
                clipsViewed = clipsViewed,
                dismissedReason = location,
                durationViewed = durationViewed,
                location = source,
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.let { it.toQueryString() },
                categoryDetails = clip.categories,
                contentLength = clip.duration.toLong(),
            )
        )
    }

    /**
     * The check always looks at the primary action, whichever URL it is called on; for example, a
     * primary SHARE action nulls the URL even if the string came from elsewhere.
     */
    companion object {
        // No URL is reported when the clip's primary action is a share action.
        internal fun String.nullIfShared(clip: Clip) =
            if (clip.primaryAction?.type == NavigationTarget.SHARE) null else this
    }
}
