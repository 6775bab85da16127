package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.ui.search.SearchFragment

/**
 * Factory for SearchViewModel that provides it with data.
 */
class SearchViewModelFactory(
    private val fragment: SearchFragment,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds a SearchViewModel from the fragment's suggestions
        // data source.
        return SearchViewModel(fragment.suggestionsRemoteDataSource) as T
    }
}
