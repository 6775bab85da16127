/*
 * Injects a GameOverviewFragment's Analytics, HomeModuleCallBacker and ViewModelFactory through
 * three static methods, each assigning one field directly with no null check. Because the fields
 * are distinct, the calls may come in any order. Calling injectMembers on an instance of this
 * class throws IllegalStateException.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker;
import com.daltafen.ui.view.fragment.GameOverviewFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class GameOverviewFragmentInjector implements MembersInjector<GameOverviewFragment> {
  @Override
  public void injectMembers(GameOverviewFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(GameOverviewFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectHomeModuleCallBacker(GameOverviewFragment instance,
      HomeModuleCallBacker homeModuleCallBacker) {
    instance.homeModuleCallBacker = homeModuleCallBacker;
  }

  public static void injectPreferences(GameOverviewFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
