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
    val isAd: Boolean = false,
    val adId: String? = null,
    val adIndex: Int? = null,
    val trackingPixels: List<TrackingPixel> = emptyList(),
    val displayText: String? = null,
) {
    val categories: List<Category> get() = followableCategories
}
