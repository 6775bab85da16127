/*
 * Records that a page was read. markPageAsRead logs the page and story ids, marks the page read in
 * the status repository reached through SavePageAndStoryStatusUseCase, and then increments the
 * page count on the holder's InteractionService.
 */
package app.factory2

import com.torsano.logging.LoggingService
import com.torsano.domain.entities.pages.Page

class PageReadTracker(
    val increaseInteractionPageCountUseCase: InteractionServiceHolder,
    val loggingService: LoggingService,
    val savePageAndStoryStatusUseCase: SavePageAndStoryStatusUseCase
) {

    fun markPageAsRead(page: Page) {
        loggingService.log(
            "${PageReadTracker::class.java.simpleName}: markPageAsRead, pageId = ${page.id}, storyId = ${page.storyId}",
            "Storyteller"
        )
        savePageAndStoryStatusUseCase.statusRepo.markPageRead(page.id)
        increaseInteractionPageCountUseCase.interactionService.incrementPageCount()
    }
}
