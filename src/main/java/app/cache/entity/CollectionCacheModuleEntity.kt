/*
 * Holds one cached collection module as an immutable value: its feed entries plus sponsor, weight,
 * filter and tag data.
 */
package app.cache.entity

import app.model2.EmptyPlaceholder

data class CollectionCacheModuleEntity(
    val contentId: String,
    val content : List<HomeFeedEntity>,
    val sponsorshipLogoImage : String,
    val sponsorName : String,
    val weight : Number,
    val homeFeedFilter: String,
    val tags : List<String>
): EmptyPlaceholder()
