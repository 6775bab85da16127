package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * Wire form of the sharing texts; missing keys decode to empty texts.
 */
@Serializable
data class SharingInstructionsDto(
    val card: String = "",
    val visual: String = "",
    val poll: PollSharingInstructionsDto = PollSharingInstructionsDto(),
    val quiz: String = "",
    val clip: ClipSharingInstructionsDto = ClipSharingInstructionsDto()
)

@Serializable
data class PollSharingInstructionsDto(
    val results: String = "",
    val total_votes: String = ""
)

@Serializable
data class ClipSharingInstructionsDto(
    val message: String = "",
    val cta: String = ""
)

/**
 * The settings' feature switch; absent means off.
 */
@Serializable
data class FeaturesDto(val enabled: Boolean = false)
