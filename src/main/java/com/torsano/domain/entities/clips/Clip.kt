package com.torsano.domain.entities.clips

import com.torsano.domain.clips.entities.ClipAction
import com.torsano.domain.entities.Category
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.remote.ads.TrackingPixel

/**
 * One clip of a clips feed: its video and play card, its counts, its actions and categories. An
 * ad clip carries the ad's id, its place in the feed and its tracking pixels.
 */
data class Clip(
    val id: String,
    val externalId: String? = null,
    val playcardUrl: String = "",
    val url: String = "",
    val thumbnails: Thumbnails = Thumbnails.EMPTY,
    val description: String = "",
    val isFollowable: Boolean? = null,
    val isFeatured: Boolean? = null,
    val likeCount: Int = -1,
    val likeValue: String = "",
    val shareCount: Int = 0,
    val shareValue: String = "",
    val sortOrder: Int = Int.MAX_VALUE,
    val link: String? = null,
    val navigableCategories: List<String> = emptyList(),
    val isPersonalized: Boolean = false,
    val primaryAction: ClipAction? = null,
    val secondaryAction: ClipAction? = null,
    val duration: Int = 0,
    val followableCategories: List<Category> = emptyList(),
    val isLive: Boolean = false,
    var isAd: Boolean = false,
    val adId: String? = null,
    val adIndex: Int? = null,
    val trackingPixels: List<TrackingPixel> = emptyList(),
    val displayText: String? = null,
    val storyId: String? = null,
    val liked: Boolean = false,
    val read: Boolean = false,
    val isHidden: Boolean = false,
    val isLocked: Boolean = false,
) {
    val categories: List<Category> get() = followableCategories
    val categoryNames: List<String> get() = followableCategories.map { it.name }
    val title: String get() = description
    val action: ClipAction? get() = primaryAction
    val cta: ClipAction? get() = primaryAction
    // Ads are keyed by their ad id, other clips by their own id.
    val analyticsId: String get() = adId ?: id
    val viewKey: String get() = analyticsId
    val isSponsored: Boolean get() = isAd
    val isLiked: Boolean get() = liked
    val analyticsTags: List<TrackingPixel> get() = trackingPixels
    val durationSecs: Int get() = duration
    val likeCountText: String get() = likeValue
    val shareCountText: String get() = shareValue
    val hasPrimaryAction: Boolean get() = primaryAction != null
    val hasSecondaryAction: Boolean get() = secondaryAction != null
    // An action button shows only with a label to put on it.
    val isPrimaryActionEnabled: Boolean get() = !primaryAction?.text.isNullOrEmpty()
    val isSecondaryActionEnabled: Boolean get() = !secondaryAction?.text.isNullOrEmpty()
    val showActionSpacer: Boolean
        get() = hasPrimaryAction && isPrimaryActionEnabled && hasSecondaryAction && isSecondaryActionEnabled

    companion object {
        /** The placeholder clip shown before a feed has loaded. */
        @JvmField
        val EMPTY = Clip(id = "")

        @JvmStatic
        fun empty(): Clip = EMPTY
    }
}
