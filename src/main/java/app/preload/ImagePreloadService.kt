package app.preload

import com.torsano.domain.entities.pages.Page

/**
 * Loads the images of pages ahead of display. Requests are grouped by tag, so a tag's requests can
 * be dropped together when its view goes away.
 */
interface ImagePreloadService {

    fun preloadPage(page: Page, tag: PreFetchTag)

    fun preloadUri(uri: String, tag: PreFetchTag)
}
