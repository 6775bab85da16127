package app.pager;

import javax.inject.Provider;

import app.attributes.SearchDependencies;
import app.categorydetails.CategoryDetailsViewModel;
import com.torsano.domain.entities.Category;

/**
 * Builds a category screen's view model from the caller's category and the component's search dependencies.
 */
public final class NavigationActionsBuilder {
    public final Provider searchDependenciesProvider;

    public NavigationActionsBuilder(Provider searchDependenciesProvider) {
        this.searchDependenciesProvider = searchDependenciesProvider;
    }

    public final CategoryDetailsViewModel get(Category category) {
        // A provider of the wrong type fails here with ClassCastException.
        return new CategoryDetailsViewModel((SearchDependencies) this.searchDependenciesProvider.get(), category);
    }
}
