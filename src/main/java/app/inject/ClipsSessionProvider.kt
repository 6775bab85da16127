package app.inject

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The story pager activity's events (EventChannel), which the data source hands on to the
 * delegate callbacks.
 */
interface ClipsSessionProvider {

    val events: MutableSharedFlow<PagerActivityEvent>
}
