package app.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Emits each time the search query becomes empty, so the search field is cleared with it.
 */
class QueryStateFlow(query: StateFlow<CharSequence>) :
    Flow<Unit> by (query.filter { it.isEmpty() }.map { })

/**
 * Whether the last search found results; false while none has finished.
 */
class ResultStateFlow(searchResult: StateFlow<Boolean?>) :
    Flow<Boolean> by (searchResult.map { it == true }.distinctUntilChanged())

/**
 * Whether the results area shows, emitted only on a change.
 */
class ContentVisibilityFlow(contentState: Flow<Boolean>) :
    Flow<Boolean> by contentState.distinctUntilChanged()

/**
 * Whether the results spinner shows, emitted only on a change.
 */
class LoadingVisibilityFlow(loadingState: Flow<Boolean>) :
    Flow<Boolean> by loadingState.distinctUntilChanged()
