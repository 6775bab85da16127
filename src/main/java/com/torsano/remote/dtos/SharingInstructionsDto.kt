package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * Wire form of the sharing texts; missing keys decode to empty texts.
 */
@Serializable
data class SharingInstructionsDto(
    val storyText: String = "",
    val finalStoryText: String = "",
    val quizText: String = "",
    val poll: PollSharingInstructionsDto = PollSharingInstructionsDto(),
    val clip: ClipSharingInstructionsDto = ClipSharingInstructionsDto()
)

@Serializable
data class PollSharingInstructionsDto(
    val text: String = "",
    val answeredText: String = "",
    val finalText: String = "",
    val finalAnsweredText: String = ""
)

@Serializable
data class ClipSharingInstructionsDto(
    val text: String = "",
    val videoText: String = ""
)

/**
 * The settings' feature switch; absent means off.
 */
@Serializable
data class FeaturesDto(val enabled: Boolean = false)
