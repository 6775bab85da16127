package app.pager

import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a collector to emit [Page.timestamp] values instead of the input page
 */
class PageTimestampCollector(private val upstream: FlowCollector<String>) : FlowCollector<Page> {
    /**
     * Only the timestamp is passed on; the page itself is dropped.
     */
    override suspend fun emit(value: Page) {
        upstream.emit(value.timestamp)
    }
}
