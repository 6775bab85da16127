package app.ui.inject;

import com.daltafen.ui.analytics.ImpressionTracking;
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker;
import com.daltafen.ui.view.fragment.HomeModuleFragment;

import dagger.MembersInjector;

/**
 * Sets only homeModuleCallBacker and impressionTracking on HomeModuleFragment; there is no view
 * model factory or analytics setter here.
 */
public final class HomeModuleFragmentInjector implements MembersInjector<HomeModuleFragment> {
  @Override
  public void injectMembers(HomeModuleFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectHomeModuleCallBacker(HomeModuleFragment instance,
      HomeModuleCallBacker homeModuleCallBacker) {
    instance.homeModuleCallBacker = homeModuleCallBacker;

  }

  public static void injectImpressionTracking(HomeModuleFragment instance,
      ImpressionTracking impressionTracking) {
    instance.impressionTracking = impressionTracking;

  }
}
