/*
 * Injects three dependencies into a TeamAboutFragment, an Analytics, a HomeModuleCallBacker and a
 * ViewModelFactory, each through a static method that assigns one field without checks. The three
 * fields are separate, so call order is free. The injectMembers override cannot be used because it
 * always throws IllegalStateException.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker;
import com.daltafen.ui.view.fragment.TeamAboutFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class TeamAboutFragmentInjector implements MembersInjector<TeamAboutFragment> {
  @Override
  public void injectMembers(TeamAboutFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(TeamAboutFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectHomeModuleCallBacker(TeamAboutFragment instance,
      HomeModuleCallBacker homeModuleCallBacker) {
    instance.homeModuleCallBacker = homeModuleCallBacker;
  }

  public static void injectPreferences(TeamAboutFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
