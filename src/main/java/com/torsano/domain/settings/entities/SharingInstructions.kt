package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * Texts that go with shared content: a story page (the story's last page has its own), a quiz,
 * a poll and a clip. Placeholders such as [LINK] are filled in when shared.
 */
@Serializable
data class SharingInstructions(
    val storyText: String = "",
    val finalStoryText: String = "",
    val quizText: String = "",
    val poll: PollSharingInstructions = PollSharingInstructions(),
    val clipInstructions: ClipSharingInstructions = ClipSharingInstructions()
)

/** A poll's texts, before and after the user answered, on an inner and on the last page. */
@Serializable
data class PollSharingInstructions(
    val text: String = "",
    val answeredText: String = "",
    val finalText: String = "",
    val finalAnsweredText: String = ""
)

/** A clip's texts, for a portrait and for a landscape (video) share. */
@Serializable
data class ClipSharingInstructions(
    val text: String = "",
    val videoText: String = ""
)
