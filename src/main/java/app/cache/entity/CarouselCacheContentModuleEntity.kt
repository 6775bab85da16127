/*
 * Holds a carousel module's display text and a list of HomeFeedEntity rows in memory; it has no
 * Room annotations.
 */
package app.cache.entity

import app.model2.EmptyPlaceholder

data class CarouselCacheContentModuleEntity(
        val filter: String,
        val date: String,
        val description: String,
        val name: String,
        val sponsorshipLogoImage: String,
        val subtitle: String,
        val title: String,
        val type: String,
        val content: List<HomeFeedEntity>
) : EmptyPlaceholder()
