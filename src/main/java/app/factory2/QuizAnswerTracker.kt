/*
 * Bundles the quiz-answer save use case with a PlaybackSource.
 */
package app.factory2

import app.analytics2.PlaybackSource

class QuizAnswerTracker(
    val saveQuizAnswerUseCase: SaveQuizAnswerUseCase,
    val storyAnalyticsUsecases: PlaybackSource
)
