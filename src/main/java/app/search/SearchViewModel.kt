package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attributes.SearchApiHolder
import com.torsano.search.BothTrueCombiner
import com.torsano.search.EmptyFilterPredicate
import com.torsano.search.InputStateUpdater
import com.torsano.search.NotFalseAndCombiner
import com.torsano.search.NullOrTrueCombiner
import com.torsano.search.SearchFilter
import com.torsano.search.SearchInput
import com.torsano.search.SearchOnInputAction
import com.torsano.search.SearchQueryCollector
import com.torsano.search.ThreeFlagCombiner
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SearchViewModel(
    val suggestionSource: SearchApiHolder,
) : ViewModel() {

    /**
     * The running search job, cancelled when a suggestion is selected.
     */
    var searchJob: Job? = null

    /**
     * The job that selects the typed query as a suggestion, replaced on each query change.
     */
    var suggestionJob: Job? = null

    /**
     * Whether the typed query stands as the selected suggestion: null while the query is empty,
     * else whether the input has focus.
     */
    val selectedSuggestion = MutableStateFlow<Boolean?>(null)

    /**
     * The search query entered by the user.
     */
    val query = MutableStateFlow<CharSequence>("")

    val isLoading = MutableStateFlow(false)

    val suggestions = MutableStateFlow<List<String>>(emptyList())

    val isSearchSubmitted = MutableStateFlow(false)

    val searchResult = MutableStateFlow<Boolean?>(null)

    val isScrolled = MutableStateFlow(false)

    val isKeyboardOpen = MutableStateFlow(false)

    val isRefreshing = MutableStateFlow(false)

    @JvmField
    val isFocused = MutableStateFlow(false)

    private val inputActive = combine(isKeyboardOpen, isFocused, BothTrueCombiner())

    val showSuggestions = MutableStateFlow(false)

    /**
     * Set by the lists' delegates as their loads start and finish: whether the clips list and the
     * stories list have finished loading, and whether each has items to show.
     */
    @JvmField
    val isTyping = MutableStateFlow(false)

    @JvmField
    val isLoadingMore = MutableStateFlow(false)

    @JvmField
    val hasQuery = MutableStateFlow(false)

    @JvmField
    val hasStories = MutableStateFlow(false)

    /** No results: both lists have finished loading and neither has items to show. */
    val noResults = combine(isTyping, hasQuery, isLoadingMore, hasStories) { clipsDone, storiesDone, clips, stories ->
        clipsDone && storiesDone && !clips && !stories
    }

    val savedQuery = MutableStateFlow("")

    /**
     * Replays the latest request to new collectors, and a new request replaces an unconsumed one
     * instead of suspending.
     */
    val searchRequests = MutableSharedFlow<SearchInput>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val queryState = QueryStateFlow(query)

    val resultState = combine(searchResult, inputActive, NullOrTrueCombiner())

    val resultStateFlow = ResultStateFlow(searchResult)

    val contentState = combine(isSearchSubmitted, searchResult, isLoading, ThreeFlagCombiner())

    val contentVisibility = ContentVisibilityFlow(contentState)

    val suggestionsRequested = MutableStateFlow(false)

    val noSuggestions = combine(suggestionsRequested, suggestions, EmptyFilterPredicate())

    val loadingState = combine(searchResult, isLoading, NotFalseAndCombiner())

    val loadingVisibility = LoadingVisibilityFlow(loadingState)

    /**
     * Event flows keep no replay and one buffered slot, so tryEmit never fails and a pending event
     * is dropped for a newer one.
     */
    val closeEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    val searchEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    val suggestionClicks = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    val contentFilters = MutableStateFlow(SearchFilter())

    val filterEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    val clearEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Emitted when the query is cleared, so the search field takes the focus again. */
    val resetEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Whether the field holds text, which shows its clear button. */
    val filterState = query.map { it.isNotEmpty() }

    /** Whether there are suggestions to list. */
    val suggestionsPager = suggestions.map { it.isNotEmpty() }

    /**
     * These collectors run in viewModelScope and stop when the ViewModel is cleared.
     */
    init {
        query.onEach(SearchQueryCollector(this)).launchIn(viewModelScope)
        contentFilters.onEach(SearchOnInputAction(this)).launchIn(viewModelScope)
        inputActive.onEach(InputStateUpdater(this)).launchIn(viewModelScope)
    }

    fun selectSuggestion(suggestion: CharSequence) {
        query.value = suggestion
        // Stops the running search before the new request is emitted.
        searchJob?.cancel()
        searchEvents.tryEmit(Unit)
        // Clear the old result before marking the search submitted, so observers never see the new
        // submission with a stale result.
        searchResult.value = null
        isSearchSubmitted.value = true
        // Built after query is set, so the request carries the selected suggestion together with
        // the current filters.
        searchRequests.tryEmit(createRequest())
    }

    fun createRequest(): SearchInput {
        return SearchInput(query.value.toString(), contentFilters.value)
    }
}
