package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * Configuration for ad placements in story format content.
 */
@Serializable
sealed class StoryAdsConfiguration {
    /**
     * Adds frequency and buffer settings; BetweenStories takes no parameters.
     */
    @Serializable
    data class BetweenStoriesAndPages(
        val frequency: Int,
        val buffer: Int,
    ) : StoryAdsConfiguration()

    @Serializable
    object BetweenStories : StoryAdsConfiguration()
}
