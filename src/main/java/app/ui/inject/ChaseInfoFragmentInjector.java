/*
 * Sets a ChaseInfoFragment's Analytics and ViewModelFactory fields through two static methods,
 * which touch separate fields and so need no fixed order. injectMembers throws on any call, so
 * callers must use the static methods.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ChaseInfoFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class ChaseInfoFragmentInjector implements MembersInjector<ChaseInfoFragment> {
  @Override
  public void injectMembers(ChaseInfoFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(ChaseInfoFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(ChaseInfoFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
