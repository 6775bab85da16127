/*
 * The first three events share one parameter list. Only trackAdOpened also takes the ad's tracking
 * pixels, and trackAdDismissed takes viewing counts and a Float viewing time instead of
 * durationMs.
 */
package app.analytics2

import android.view.View
import com.torsano.remote.ads.TrackingPixel
import com.torsano.search.SearchInput

/**
 * The clip ad events: opened, skipped, finished and dismissed.
 */
interface ClipAdAnalytics {

    fun trackAdOpened(
        id: String?, externalId: String?, publisherMetadata: View?, durationMs: Long?, hasAction: Boolean,
        ctaLink: String?, ctaLabel: String?, adType: String?, trackingPixels: List<TrackingPixel>, searchState: SearchInput?
    )

    fun trackAdSkipped(
        id: String?, externalId: String?, publisherMetadata: View?, durationMs: Long?, hasAction: Boolean,
        ctaLink: String?, ctaLabel: String?, adType: String?, searchState: SearchInput?
    )

    fun trackAdFinished(
        id: String?, externalId: String?, publisherMetadata: View?, durationMs: Long?, hasAction: Boolean,
        ctaLink: String?, ctaLabel: String?, adType: String?, searchState: SearchInput?
    )

    /**
     * Here ctaLabel comes before ctaLink, the reverse of the other three methods, so positional
     * callers must swap them.
     */
    fun trackAdDismissed(
        id: String?, externalId: String?, clipsViewed: Int, adsViewed: Int, hasAction: Boolean, ctaLabel: String?,
        ctaLink: String?, dismissedReason: String?, durationViewed: Float, adType: String?, searchState: SearchInput?
    )
}
