/*
 * Holds one ad as an immutable value: its content, navigation action, tracking pixels and swipe-up
 * settings. The mapping functions in AdMapper turn it into a Page or a one-page Story.
 */
package ads2

import com.torsano.domain.settings.entities2.NavigationTarget
import com.torsano.remote.ads.TrackingPixel
import com.torsano.remote.dtos.PageType

/**
 * When relatedPageId is set, toPage builds the page id from it and uses relatedId as the story id.
 */
data class Ad(
    val id: String,
    val adId: String,
    val relatedId: String,
    val relatedPageId: String? = null,
    val title: String,
    val type: PageType = PageType.EMPTY,
    val swipeUpUrl: String = "",
    val swipeUpText: String?,
    val duration: Int,
    val url: String,
    val profilePictureUrl: String = "",
    val trackingPixels: List<TrackingPixel>,
    val actionType: NavigationTarget = NavigationTarget.NONE,
    val playStoreBundleId: String = "",
    val playcardUrl: String = "",
    val showSwipeUpUi: Boolean,
    val adIndex: Int? = null,
    val categories: List<String> = emptyList(),
)
