/*
 * Downloads a page's content and passes the resulting URI and MIME type to the share handler,
 * together with the story and the playback mode. Cancellation is passed on, and other failures are
 * logged under the Storyteller tag.
 */
package com.torsano.pager

import com.torsano.domain.entities.pages.Page
import com.torsano.ui.pager.StoryViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.download.DownloadResult

class ShareContentCoroutine(private val model: StoryViewModel, private val page: Page) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val downloadResult = model.downloadService.download(page.id, page.uri) as DownloadResult
            val contentUri = downloadResult.contentUri
            val mimeType = downloadResult.mimeType

            model.shareHandler.value.shareMediaStream(
                model.storyData.story,
                page = page,
                contentUri = contentUri,
                mimeType = mimeType,
                playbackMode = model.playbackMode
            )
        } catch (ex: CancellationException) {
            // It is rethrown so that the generic catch below does not swallow the coroutine's
            // cancellation.
            throw ex
        } catch (ex: Exception) {
            // A failure in either the download or the share call lands here.
            model.loggingService.error("Failed to download content to share", ex, "Storyteller")
            // Only a failure clears the sharing flag here; a successful share leaves the flag unchanged.
            model.dismissingState.value = false
        }
    }
}
