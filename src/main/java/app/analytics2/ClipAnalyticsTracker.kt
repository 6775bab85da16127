/*
 * Sends clip and ad viewing events: regular clips go to ClipAnalyticsUseCases and ads go to
 * ClipAdAnalytics. Each clip id has its own CursorState in clipStates, and trackClipViewed stamps
 * the time that later watch-time figures are measured from. List positions come from clipListFlow,
 * and the clip being dismissed comes from currentClipFlow; callers swap in both flows. Callers
 * also set openedAt, viewedCount and adCount, which are read only when a dismissal is reported.
 */
package app.analytics2

import android.view.View
import com.torsano.domain.entities.clips.Clip
import com.torsano.categorydetails.TrackingLocation
import com.torsano.domain.entities.Category
import com.torsano.domain.entities.OpenedReason
import com.torsano.search.SearchInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.player.PlayerControllerBase

class ClipAnalyticsTracker(
    internal val clipAnalyticsUseCases: ClipAnalyticsUseCases,
    internal val adAnalytics: ClipAdAnalytics,
    internal val storytellerPlayer: PlayerControllerBase,
) {

    var feedSource: String? = null
    var screenName: String? = null

    var clipIndex = 0
    var progress = 0f
    var openedAt = 0L

    var viewedCount = 0
    var adCount = 0

    var clipFlow: Flow<*>? = null
    var currentClip: Clip = Clip.empty()
    /**
     * Looked up by a clip's analyticsId and passed as publisherMetadata to ad events; a missing
     * key yields null.
     */
    val clipViews = linkedMapOf<String, View?>()

    /**
     * The search context here is attached to every event sent below.
     */
    var searchQuery: String? = null
    var searchInput: SearchInput? = null
    internal var openedReason: OpenedReason = OpenedReason.CLIP_LIST_TAPPED

    val clipStates = linkedMapOf<String, CursorState>()

    /**
     * Holds the empty placeholder clip until a caller replaces the flow.
     */
    var currentClipFlow: StateFlow<Clip> = MutableStateFlow(Clip.empty())
    var clipListFlow: StateFlow<List<Clip>> = MutableStateFlow(emptyList())

    var isActive = false

    /** Records when the clip came into view; its watch time is measured from there. */
    fun trackClipViewed(clipId: String) {
        clipStateFor(clipId).timestamp = System.currentTimeMillis()
    }

    // One-based position of the clip in the current list; 0 when it is absent or unknown.
    fun indexOfClip(clip: Clip?): Int {
        // indexOfFirst returns -1 for a missing id, so adding one gives 0. A clip at zero-based
        // position 2 yields 3.
        return clip?.id
            ?.let { clipId -> clipListFlow.value.indexOfFirst { it.id == clipId }
            .plus(1) } ?: 0
    }

    /**
     * Creates the state on first use and returns the same instance afterwards, so a timestamp
     * stored by trackClipViewed is seen by later tracking calls. Nothing in this class removes
     * entries.
     */
    fun clipStateFor(clipId: String): CursorState {
        return clipStates.getOrPut(clipId) {
            CursorState(this, 0, 0L)
        }
    }

    fun setOpenedReason(openedReason: OpenedReason) {
        this.openedReason = openedReason
    }

    /**
     * Does nothing for the empty placeholder. For a regular clip it reports the time elapsed since
     * the clip's view timestamp together with the caller's index: a timestamp of 10_000 and a
     * current time of 14_500 give 4500f. For an ad it reports both a finished and a skipped event.
     */
    fun trackWatchTime(clip: Clip, index: Int) {
        if (clip == Clip.EMPTY) return
        val state = clipStateFor(clip.id)
        if (!clip.isAd) {
            clipAnalyticsUseCases.trackFinishedClip(
                clip,
                index,
                state.index,
                (System.currentTimeMillis() - state.timestamp).toFloat(),
                searchQuery,
                searchInput,
            )
        } else {
            // Both ad events below receive this same value, read once from the player.
            val currentPositionMs = storytellerPlayer.durationSeconds
            adAnalytics.trackAdFinished(
                id = clip.externalId,
                externalId = clip.analyticsId,
                publisherMetadata = clipViews[clip.analyticsId],
                durationMs = currentPositionMs,
                hasAction = clip.isSponsored,
                ctaLabel = clip.cta?.text,
                ctaLink = clip.cta?.url,
                adType = searchQuery,
                searchState = searchInput
            )
            adAnalytics.trackAdSkipped(
                id = clip.externalId,
                externalId = clip.analyticsId,
                publisherMetadata = clipViews[clip.analyticsId],
                durationMs = currentPositionMs,
                hasAction = clip.isSponsored,
                ctaLabel = clip.cta?.text,
                ctaLink = clip.cta?.url,
                adType = searchQuery,
                searchState = searchInput
            )
        }
    }

    /**
     * The position sent is that of the clip in currentClipFlow, not of the clip parameter, and is
     * 0 when that clip is not in the list.
     */
    fun trackFollowTapped(clipCategory: Category, from: TrackingLocation, clip: Clip) {
        clipAnalyticsUseCases.trackFollowTapped(
            clipCategory,
            clip,
            indexOfClip(currentClipFlow.value),
            searchQuery,
            from.label,
        )
    }

    fun trackClipDismissed(
        location: String?,
    ) {
        // The dismissal always concerns whichever clip currentClipFlow holds at the moment of the
        // call.
        val clip = currentClipFlow.value

        // Time since the player opened, not since this clip: an openedAt of 5_000 and a current
        // time of 65_000 give 60000f.
        val watchTime = (System.currentTimeMillis() - openedAt).toFloat()

        if (clip.isAd) {
            adAnalytics.trackAdDismissed(
                clip.externalId,
                clip.analyticsId,
                viewedCount,
                adCount,
                clip.isSponsored,
                clip.cta?.text,
                clip.cta?.url,
                location,
                watchTime,
                searchQuery,
                searchInput,
            )
            adAnalytics.trackAdFinished(
                id = clip.externalId,
                externalId = clip.analyticsId,
                hasAction = clip.isSponsored,
                ctaLabel = clip.cta?.text,
                ctaLink = clip.cta?.url,
                durationMs = storytellerPlayer.durationSeconds,
                publisherMetadata = clipViews[clip.analyticsId],
                adType = searchQuery,
                searchState = searchInput,
            )
        } else {
            // A regular clip first gets a finished event measured from its own view timestamp,
            // then a dismissal event measured from openedAt.
            val state = clipStateFor(clip.id)
            clipAnalyticsUseCases.trackFinishedClip(
                clip,
                indexOfClip(clip),
                state.index,
                (System.currentTimeMillis() - state.timestamp).toFloat(),
                searchQuery,
                searchInput,
            )
            clipAnalyticsUseCases.trackClipDismissed(
                clip,
                indexOfClip(clip),
                viewedCount,
                adCount,
                location,
                (System.currentTimeMillis() - openedAt).toFloat(),
                searchQuery,
                searchInput,
            )
        }
    }
}
