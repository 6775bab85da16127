package com.torsano.domain.entities.ads

import com.torsano.domain.entities.UserActivity
import com.torsano.domain.settings.entities2.NavigationTarget
import com.torsano.remote.ads.TrackingPixel
import com.torsano.remote.dtos.PageType

/**
 * An ad that the app's StorytellerDelegate hands to the SDK for a requested slot: its media, its
 * call to action and the pixels to fire as it is seen.
 */
data class StorytellerAd(
    val id: String,
    val advertiserName: String?,
    val type: PageType,
    val url: String,
    val duration: Int,
    val playcardUrl: String? = null,
    val storytellerAdAction: StorytellerAdAction? = null,
    val trackingPixels: List<StorytellerAdTrackingPixel> = emptyList(),
)

/**
 * Where the ad's call to action leads: a web page, an app-store id or an in-app link.
 */
data class StorytellerAdAction(
    val type: NavigationTarget,
    val urlOrStoreId: String?,
    val text: String?,
)

/**
 * A tracking URL of the ad and the event it is fired on.
 */
data class StorytellerAdTrackingPixel(
    val url: String,
    val eventType: UserActivity.EventType,
    val hasServerIdReplacement: Boolean = false,
) {
    fun toEntity(): TrackingPixel = TrackingPixel(url, eventType, hasServerIdReplacement)
}
