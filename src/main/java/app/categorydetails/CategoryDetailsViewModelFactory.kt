package app.categorydetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.datasource.SearchStoriesDataSource
import com.torsano.domain.entities.Category

/**
 * Factory for creating instances of [CategoryDetailsViewModel] with the required dependencies.
 */
class CategoryDetailsViewModelFactory(
    val dependencies: SearchDependencies,
    val category: Category
) : ViewModelProvider.Factory {
    /**
     * Creates a new instance of the [CategoryDetailsViewModel] class.
     * @return A new instance of the [CategoryDetailsViewModel] class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // dependencies must be a SearchDependenciesImpl or the cast throws; modelClass is ignored
        // and this always builds CategoryDetailsViewModel.
        return CategoryDetailsViewModel(
            searchStoriesDataSource = (dependencies as SearchDependenciesImpl).graph.searchStoriesDataSourceProvider.get() as SearchStoriesDataSource,
            category = category,
        ) as T
    }
}
