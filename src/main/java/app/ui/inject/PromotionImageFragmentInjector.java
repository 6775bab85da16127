/*
 * Hands PromotionImageFragment a HomeModuleCallBacker, a view model factory and analytics through
 * static methods that each write one of its fields directly. None of them reads another field, so
 * any call order leaves the same state.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker;
import com.daltafen.ui.view.fragment.PromotionImageFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class PromotionImageFragmentInjector implements MembersInjector<PromotionImageFragment> {
  @Override
  public void injectMembers(PromotionImageFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  /**
   * Stores the callback object in the fragment's homeModuleCallBacker field, replacing any earlier
   * one.
   */
  public static void injectHomeModuleCallBacker(PromotionImageFragment instance,
      HomeModuleCallBacker homeModuleCallBacker) {
    instance.homeModuleCallBacker = homeModuleCallBacker;

  }

  public static void injectViewModelFactory(PromotionImageFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }

  /**
   * Assigns analytics with no check, so a null argument is stored as is.
   */
  public static void injectAnalytics(PromotionImageFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }
}
