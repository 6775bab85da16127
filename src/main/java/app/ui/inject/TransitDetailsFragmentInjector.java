/*
 * Gives a TransitDetailsFragment its Analytics and ViewModelFactory by direct assignment from two
 * static methods, which may run in either order and store null as passed. injectMembers cannot be
 * used because it throws IllegalStateException on every call.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.TransitDetailsFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class TransitDetailsFragmentInjector implements MembersInjector<TransitDetailsFragment> {
  @Override
  public void injectMembers(TransitDetailsFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(TransitDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(TransitDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
