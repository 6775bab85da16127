/*
 * Holds the category details screen's loading, result, paging, error, refreshing and filter state
 * as state flows, and starts a refresh when it is created. Each refresh cancels the running job,
 * clears the result to null and runs FeedRefresh with this view model inside viewModelScope.
 */
package app.categorydetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attributes.SearchDependencies
import com.torsano.categorydetails.FeedRefresh
import com.torsano.domain.entities.Category
import com.torsano.search.SearchFilter
import com.torsano.search.SearchInput
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Holds the state of the category details screen.
 */
class CategoryDetailsViewModel(
    val searchStoriesDataSource: SearchDependencies,
    category: Category,
) : ViewModel() {

    companion object {
        private const val EMPTY_STRING = ""
    }


    /**
     * A null display title becomes an empty search text.
     */
    val searchTitle = SearchInput(category.displayTitle ?: EMPTY_STRING, SearchFilter())


    val loadingState = MutableStateFlow(false)
    val resultFlow = MutableStateFlow<Any?>(null)
    val hasMoreState = MutableStateFlow(false)
    val errorState = MutableStateFlow(false)
    // Whether the last load found any story or clip.
    val resultsPager = resultFlow.map { it == true }
    val isRefreshing = MutableStateFlow(false)
    val filterState = MutableStateFlow(SearchFilter())

    private var refreshJob: Job? = null

    fun refresh() {
        refreshJob?.cancel()
        // While the result is null, resultsPager emits false until a new value is set.
        resultFlow.value = null

        refreshJob =
            viewModelScope.launch { FeedRefresh(this@CategoryDetailsViewModel)() }

    }


    /**
     * Starts the first load.
     */
    init {
        // This runs after the field initializers above, so every flow exists before the first
        // refresh reads or writes it.
        refresh()
    }



}
