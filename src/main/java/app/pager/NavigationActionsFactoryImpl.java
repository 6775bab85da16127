/*
 * Implements NavigationActionsFactory by handing the category to NavigationActionsBuilder, which
 * pairs it with the component's search dependencies.
 */
package app.pager;

import app.categorydetails.CategoryDetailsViewModel;
import com.torsano.domain.entities.Category;

public final class NavigationActionsFactoryImpl implements NavigationActionsFactory {
    public final NavigationActionsBuilder builder;

    public NavigationActionsFactoryImpl(NavigationActionsBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final CategoryDetailsViewModel create(Category category) {
        // Each call returns a new CategoryDetailsViewModel.
        return this.builder.get(category);
    }
}
