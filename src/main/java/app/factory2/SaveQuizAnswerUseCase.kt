/*
 * Wraps a ContentStatusRepository; QuizAnswerTracker takes it as saveQuizAnswerUseCase.
 */
package app.factory2

import app.stories.ContentStatusRepository

class SaveQuizAnswerUseCase(val statusRepo: ContentStatusRepository)
