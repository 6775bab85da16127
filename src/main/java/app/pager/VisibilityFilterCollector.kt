package app.pager

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a clip's visibility to the delegate only when it changes, so a repeated value does
 * not restart the delegate's work.
 */
class VisibilityFilterCollector(private val delegate: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    private var last: Boolean? = null

    override suspend fun emit(value: Boolean) {
        if (value != last) {
            last = value
            delegate.emit(value)
        }
    }
}
