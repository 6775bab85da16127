/*
 * Supplies HtmlContentFragment with a view model factory and analytics by assigning its fields
 * from static methods. Neither method reads the other field, so they can run in either order.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.HtmlContentFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class HtmlContentFragmentInjector implements MembersInjector<HtmlContentFragment> {
  @Override
  public void injectMembers(HtmlContentFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(HtmlContentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }

  /**
   * Overwrites the previous analytics reference without any check.
   */
  public static void injectAnalytics(HtmlContentFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }
}
