/*
 * Wraps a ContentStatusRepository; PollAnswerTracker takes it as savePollAnswerUseCase.
 */
package app.factory2

import app.stories.ContentStatusRepository

class SavePollAnswerUseCase(val statusRepo: ContentStatusRepository)
