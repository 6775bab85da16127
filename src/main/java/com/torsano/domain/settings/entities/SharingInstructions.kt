package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * Texts that go with shared content.
 */
@Serializable
data class SharingInstructions(
    val card: String = "",
    val visual: String = "",
    val poll: PollSharingInstructions = PollSharingInstructions(),
    val quiz: String = "",
    val clip: ClipSharingInstructions = ClipSharingInstructions()
)

@Serializable
data class PollSharingInstructions(
    val results: String = "",
    val total_votes: String = ""
)

@Serializable
data class ClipSharingInstructions(
    val message: String = "",
    val cta: String = ""
)
