/*
 * Sets CategoryDetailsFragment's viewModelFactory and analytics through two independent static
 * setters, each writing one field with no checks; the two can run in either order, and
 * injectMembers throws IllegalStateException if used.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.CategoryDetailsFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class CategoryDetailsFragmentMembersInjector implements MembersInjector<CategoryDetailsFragment> {
  @Override
  public void injectMembers(CategoryDetailsFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(CategoryDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Touches only the analytics field.
  public static void injectAnalytics(CategoryDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
