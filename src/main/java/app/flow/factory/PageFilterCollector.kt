/*
 * Passes a story-page pair to the delegate only when the pair passes every check below; any pair
 * that fails one is dropped.
 */
package app.flow.factory

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector

internal class PageFilterCollector(
    val delegate: FlowCollector<Pair<Story, Page>>,
    val pageFilter: StoriesAdsCoordinator
) : FlowCollector<Pair<Story?, Page?>> {
    override suspend fun emit(value: Pair<Story?, Page?>) {
        val story = value.first
        val page = value.second
        // The null tests come first, so the smart-cast non-null page reaches isAd and
        // shouldRequestAd; && stops at the first test that fails.
        if (story != null
            && page != null
            && !page.isAd
            && pageFilter.shouldRequestAdForPageUseCase.shouldRequestAd(page)
        ) {
            delegate.emit(story to page)
        }
    }
}
