/*
 * Supplies SearchResultsFragment with a view model factory and analytics from static methods that
 * write its fields directly. The two are independent, so their order does not matter.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.SearchResultsFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class SearchResultsFragmentInjector implements MembersInjector<SearchResultsFragment> {
  @Override
  public void injectMembers(SearchResultsFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(SearchResultsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }

  /**
   * Replaces any earlier analytics reference, null included.
   */
  public static void injectAnalytics(SearchResultsFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }
}
