/*
 * Bundles a ReadStatusService and a ContentStatusRepository in one object.
 */
package app.factory2

import app.stories.ContentStatusRepository
import storyteller.prefs.ReadStatusService

class ReadStatusUseCase(
    val readStatusService: ReadStatusService,
    val statusRepo: ContentStatusRepository
)
