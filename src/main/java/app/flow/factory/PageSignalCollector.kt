/*
 * Forwards one Unit signal downstream for each Page and drops the page itself.
 */
package app.flow.factory

import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.flow.FlowCollector

internal class PageSignalCollector(val downstream: FlowCollector<Unit>) : FlowCollector<Page> {
    override suspend fun emit(value: Page) {
        downstream.emit(Unit)
    }
}
