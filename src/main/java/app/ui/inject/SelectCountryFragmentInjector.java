/*
 * Assigns the Analytics and ViewModelFactory fields of a SelectCountryFragment from two separate
 * static methods, each of which overwrites whatever the field held before and accepts null.
 * injectMembers throws IllegalStateException, so injection only works through these methods.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.SelectCountryFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class SelectCountryFragmentInjector implements MembersInjector<SelectCountryFragment> {
  @Override
  public void injectMembers(SelectCountryFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(SelectCountryFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(SelectCountryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
