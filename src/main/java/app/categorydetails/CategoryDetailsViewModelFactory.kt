package app.categorydetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.attributes.SearchDependencies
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
        // modelClass is ignored and this always builds CategoryDetailsViewModel.
        return CategoryDetailsViewModel(
            searchStoriesDataSource = dependencies,
            category = category,
        ) as T
    }
}
