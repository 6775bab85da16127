/*
 * Bundles the poll-answer save use case with a PlaybackSource.
 */
package app.factory2

import app.analytics2.PlaybackSource

class PollAnswerTracker(
    val savePollAnswerUseCase: SavePollAnswerUseCase,
    val storyAnalyticsUsecases: PlaybackSource
)
