package app.stories

import com.torsano.api.StoryApi
import com.torsano.domain.entities.pages.Page

/**
 * Holds a mutable list of pages that stays empty until a caller assigns it.
 */
class PageListHolder(
    private val authorizedApiService: StoryApi
) {
    var pages: List<Page> = emptyList()
}
