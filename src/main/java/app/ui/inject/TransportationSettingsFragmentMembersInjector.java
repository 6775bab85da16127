/*
 * Sets TransportationSettingsFragment's viewModelFactory and analytics fields, each from its own
 * static method by direct assignment; injectMembers throws IllegalStateException, so only these
 * statics inject.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.TransportationSettingsFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class TransportationSettingsFragmentMembersInjector implements MembersInjector<TransportationSettingsFragment> {
  @Override
  public void injectMembers(TransportationSettingsFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(TransportationSettingsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Independent of the factory setter; a second call replaces the analytics value.
  public static void injectAnalytics(TransportationSettingsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
