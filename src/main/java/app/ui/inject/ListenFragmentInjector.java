/*
 * Gives ListenFragment its view model factory and analytics through two static methods, each
 * assigning one field. They are independent of each other, so call order does not matter.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ListenFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class ListenFragmentInjector implements MembersInjector<ListenFragment> {
  @Override
  public void injectMembers(ListenFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  /**
   * Stores the given factory as is; a repeat call replaces it.
   */
  public static void injectViewModelFactory(ListenFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }

  public static void injectAnalytics(ListenFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }
}
