package app.analytics2

import com.torsano.domain.entities.clips.Clip
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.UserActivity
import com.torsano.navigation.NavigationTargetType
import com.torsano.search.SearchInput
import daemon.InteractionsDaemonController
import app.flow.factory.Endpoint
import app.inject.EventBusApi
import app.search.SearchFilters
import app.activity.InteractionService
import storyteller.prefs.PreferenceService

/**
 * Builds one UserActivity per clip event and hands it to log. Each event carries the clip's id,
 * story id, tags and categories, plus search context when given.
 */
internal class ClipActivityTracker(
    val scope: Endpoint,
    preferenceService: PreferenceService,
    delegate: EventBusApi,
    interactionService: InteractionService,
    interactionsDaemonController: InteractionsDaemonController,
) : ActivityLoggerBase(preferenceService, delegate, interactionService, interactionsDaemonController),
    ClipNavigationTracker {

    fun trackFinishedClip(
        clip: Clip,
        index: Int,
        wholeWatchedSec: Int,
        percentComplete: Float,
        source: String?,
        searchInput: SearchInput?,
    ) {
        log(
            UserActivity(
                eventType = UserActivity.EventType.FINISHED_CLIP,
                clipId = clip.id,
                storyId = clip.storyId,
                clipDurationMsec = clip.duration?.toLong(),
                isPlayableClip = clip.isPlayable,
                actionButtonType = clip.primaryAction?.type?.name,
                actionButtonLabel = clip.primaryAction?.text,
                actionButtonUrl = clip.primaryAction?.url?.nullIfShared(clip),
                clipIndexInStory = index,
                clipWholeWatchedMsec = wholeWatchedSec,
                clipWatchPercentComplete = percentComplete,
                tags = clip.tags,
                source = source,
                searchQuery = searchInput?.searchQuery,
                sortOrder = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilters = searchInput?.filterSettings?.let { SearchFilters.toQueryString(it) },
                categories = clip.categories,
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
        // Opens with reason STORY_CLIP_NAVIGATION are dropped when the caller marks them as coming
        // from story navigation; every other combination still logs.
        if (isFromStoryNavigation && openedReason == OpenedReason.STORY_CLIP_NAVIGATION) return

        log(
            UserActivity(
                eventType = UserActivity.EventType.OPENED_CLIP,
                clipId = clip.id,
                storyId = clip.storyId,
                isPlayableClip = clip.isPlayable,
                actionButtonType = clip.primaryAction?.type?.name,
                actionButtonLabel = clip.primaryAction?.text,
                actionButtonUrl = clip.primaryAction?.url?.nullIfShared(clip),
                clipIndexInStory = index,
                clipOpenedReason = openedReason.serializedValue,
                clipDurationMsec = clip.duration?.toLong(),
                tags = clip.tags,
                source = source,
                searchQuery = searchInput?.searchQuery,
                sortOrder = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilters = searchInput?.filterSettings?.let { SearchFilters.toQueryString(it) },
                categories = clip.categories,
            )
        )
    }

    fun trackOpenedCategory(clip: Clip, index: Int, source: String?, categoryExternalId: String?, searchInput: SearchInput?) {
        log(
            UserActivity(
                eventType = UserActivity.EventType.OPENED_CATEGORY,
                storyId = clip.storyId,
                clipId = clip.id,
                categoryExternalId = categoryExternalId,
                categoryName = clip.categories.find { it.externalId == categoryExternalId }?.name,
                clipIndexInStory = index,
                isPlayableClip = clip.isPlayable,
                actionButtonType = clip.primaryAction?.type?.name,
                actionButtonLabel = clip.primaryAction?.text,
                actionButtonUrl = clip.primaryAction?.url?.nullIfShared(clip),
                tags = clip.tags,
                source = source,
                categories = clip.categories,
                searchQuery = searchInput?.searchQuery,
                sortOrder = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilters = searchInput?.filterSettings?.let { SearchFilters.toQueryString(it) },
                clipDurationMsec = clip.duration?.toLong(),
            )
        )
    }

    fun trackActionButtonTapped(clip: Clip, index: Int, isPrimary: Boolean, source: String?, searchInput: SearchInput?) {
        // isPrimary picks whose type and label are reported; a missing button leaves them null.
        val button = if (isPrimary) clip.primaryAction else clip.secondaryAction
        log(
            UserActivity(
                eventType = UserActivity.EventType.ACTION_BUTTON_TAPPED,
                clipId = clip.id,
                actionButtonType = button?.type?.name,
                actionButtonLabel = button?.text,
                actionButtonUrl = (if (isPrimary) clip.primaryAction?.url else clip.secondaryAction?.url)?.takeIf { it != "SHARE" },
                clipIndexInStory = index,
                isPlayableClip = clip.isPlayable,
                storyId = clip.storyId,
                storyCategoryId = clip.storyId,
                additionalData = button?.text,
                tags = clip.tags,
                source = source,
                categories = clip.categories,
                searchQuery = searchInput?.searchQuery,
                sortOrder = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilters = searchInput?.filterSettings?.let { SearchFilters.toQueryString(it) },
                clipDurationMsec = clip.duration?.toLong(),
            )
        )
    }

    companion object {
        // No URL is reported when the clip's primary action is a share action.
        private fun String.nullIfShared(clip: Clip) =
            if (clip.primaryAction?.type == NavigationTargetType.SHARE) null else this
    }
}
