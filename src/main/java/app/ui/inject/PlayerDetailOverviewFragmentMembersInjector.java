/*
 * Supplies PlayerDetailOverviewFragment with three dependencies, a ViewModelFactory, a
 * HomeModuleCallBacker and an Analytics instance, each written straight into a field by its own
 * static method. The methods share no state, so they can run in any order, and injectMembers
 * throws IllegalStateException rather than injecting.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker;
import com.daltafen.ui.view.fragment.PlayerDetailOverviewFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class PlayerDetailOverviewFragmentMembersInjector implements MembersInjector<PlayerDetailOverviewFragment> {
  @Override
  public void injectMembers(PlayerDetailOverviewFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(PlayerDetailOverviewFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Stores the callbacker as given, replacing any earlier one.
  public static void injectHomeModuleCallBacker(PlayerDetailOverviewFragment instance,
      HomeModuleCallBacker homeModuleCallBacker) {
    instance.homeModuleCallBacker = homeModuleCallBacker;
  }

  public static void injectAnalytics(PlayerDetailOverviewFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
