/*
 * Exposes a ContentStatusRepository that PageReadTracker uses to mark pages read.
 */
package app.factory2

import app.stories.ContentStatusRepository

class SavePageAndStoryStatusUseCase(val statusRepo: ContentStatusRepository)
