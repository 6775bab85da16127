package com.torsano.domain.ads.entities

import com.torsano.domain.entities.Category

/**
 * What the SDK tells the app's StorytellerDelegate when it asks for an ad: the placement between
 * stories or clips, and the item the ad follows.
 */
sealed class StorytellerAdRequestInfo {
    abstract val itemInfo: ItemInfo

    /** An ad between stories of a row with the given placement and category ids. */
    data class StoriesAdRequestInfo(
        val placement: String,
        val categories: List<String>,
        override val itemInfo: ItemInfo,
    ) : StorytellerAdRequestInfo()

    /** An ad between clips of a collection. */
    data class ClipsAdRequestInfo(
        val collection: String,
        override val itemInfo: ItemInfo,
    ) : StorytellerAdRequestInfo()

    /** The story or clip the ad is placed after, with its categories. */
    data class ItemInfo(
        val id: String?,
        val categories: List<Category>,
    )
}
