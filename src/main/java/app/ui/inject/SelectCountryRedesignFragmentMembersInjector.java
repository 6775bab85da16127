/*
 * Provides SelectCountryRedesignFragment with its viewModelFactory and analytics by writing each
 * field from its own static method; injectMembers throws IllegalStateException, so the statics are
 * the way in.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.SelectCountryRedesignFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class SelectCountryRedesignFragmentMembersInjector implements MembersInjector<SelectCountryRedesignFragment> {
  @Override
  public void injectMembers(SelectCountryRedesignFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // Stores the factory unchecked; a second call replaces the first value.
  public static void injectViewModelFactory(SelectCountryRedesignFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(SelectCountryRedesignFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
