package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * Ad placement in clip feeds: an ad after every frequency clips, or none.
 */
@Serializable
sealed class ClipAdsConfiguration {

    @Serializable
    data class BetweenClips(val frequency: Int) : ClipAdsConfiguration()

    @Serializable
    object NoAds : ClipAdsConfiguration()
}
