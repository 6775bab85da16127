/*
 * Maps the JSON strings betweenClips and none to the two ad placement choices for clips.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ClipAdsStrategyDto {
    @SerialName("betweenClips") BETWEEN_CLIPS,
    @SerialName("none") NONE
}
