package app.flow.factory

import com.torsano.domain.entities.pages.Page

internal class PageSignalCollector(val downstream: sn.b<Unit>) : sn.b<Page> {
    /**
     * Discards the page itself and forwards one Unit signal for each page.
     */
    override suspend fun emit(value: Page) {
        downstream.emit(Unit)
    }
}
