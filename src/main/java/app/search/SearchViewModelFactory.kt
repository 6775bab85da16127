package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.attributes.SearchApiHolder
import app.di2.AppComponent
import app.di2.ComponentHolder2
import com.torsano.api2.SearchApi
import com.torsano.ui.search.SearchFragment

/**
 * Factory for SearchViewModel that provides it with data.
 */
class SearchViewModelFactory(
    private val fragment: SearchFragment,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds a SearchViewModel on the SDK's search API.
        return SearchViewModel(
            SearchApiHolder((ComponentHolder2.storytellerComponent() as AppComponent).searchApiServiceProvider.get() as SearchApi)
        ) as T
    }
}
