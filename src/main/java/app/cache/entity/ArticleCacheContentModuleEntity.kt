/*
 * Cache-side data holder for one article content module: display strings plus a list of related
 * home feed entities.
 */
package app.cache.entity

import app.model2.EmptyPlaceholder

/**
 * All fields are non-null, and relatedContent nests HomeFeedEntity items.
 */
data class ArticleCacheContentModuleEntity(
    val filter: String,
    val contentId: String,
    val sponsorshipLogoImg: String,
    val heroImgUrl: String,
    val author: String,
    val date: String,
    val title: String,
    val subTitle: String,
    val eventId: String,
    val shareUrl: String,
    val relatedContent: List<HomeFeedEntity>
): EmptyPlaceholder()
