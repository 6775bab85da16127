package app.pager;

import app.categorydetails.CategoryDetailsViewModel;
import com.torsano.domain.entities.Category;

/**
 * Creates CategoryDetailsViewModel from the caller's own arguments.
 */
public interface NavigationActionsFactory {
    CategoryDetailsViewModel create(Category category);
}
