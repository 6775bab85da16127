/*
 * Hands a PlayerDetailsNewsFragment its analytics, a HomeModuleCallBacker and a view model
 * factory; each static setter writes one public field and the order of calls does not matter.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker;
import com.daltafen.ui.view.fragment.PlayerDetailsNewsFragment;

import app.di5.ViewModelFactory;

public final class PlayerDetailsNewsFragmentInjector {
  public static void setAnalytics(PlayerDetailsNewsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores a reference to the callbacker, not a copy, in the homeModuleCallBacker field.
   */
  public static void setHomeModuleCallBacker(PlayerDetailsNewsFragment instance,
      HomeModuleCallBacker homeModuleCallBacker) {
    instance.homeModuleCallBacker = homeModuleCallBacker;
  }

  public static void setViewModelFactory(PlayerDetailsNewsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
