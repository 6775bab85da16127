/*
 * Each event names the clip and its index in the feed; source and searchInput may be null.
 */
package app.analytics2

import com.torsano.domain.entities.Category
import com.torsano.domain.entities.clips.Clip
import com.torsano.search.SearchInput

/**
 * The clip events that ClipAnalyticsTracker reports for regular (non-ad) clips.
 */
interface ClipAnalyticsUseCases {

    /**
     * The watched time comes in whole seconds, while the completion share is a Float.
     */
    fun trackFinishedClip(clip: Clip, index: Int, wholeWatchedSec: Int, percentComplete: Float, source: String?, searchInput: SearchInput?)

    fun trackFollowTapped(category: Category, clip: Clip, index: Int, source: String?, location: String)

    fun trackClipDismissed(
        clip: Clip, index: Int, clipsViewed: Int, adsViewed: Int, location: String?, durationViewed: Float,
        source: String?, searchInput: SearchInput?
    )
}
