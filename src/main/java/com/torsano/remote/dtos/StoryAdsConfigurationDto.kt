package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Story ad placement as the server sends it; missing fields decode to no story ads.
 */
@Serializable
data class StoryAdsConfigurationDto(
    val strategy: StoriesStrategyDto = StoriesStrategyDto.None,
    val frequency: Int = 0,
    val buffer: Int = 0
)

@Serializable
enum class StoriesStrategyDto {
    @SerialName("betweenEachStory") BetweenEachStory,
    @SerialName("percentage") Percentage,
    @SerialName("none") None
}
