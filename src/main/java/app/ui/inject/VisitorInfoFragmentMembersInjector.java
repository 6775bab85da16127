/*
 * Supplies VisitorInfoFragment with a ViewModelFactory, a HomeModuleCallBacker and an Analytics
 * instance, each written into its field by a separate static method. None reads another's field,
 * so they can run in any order; injectMembers throws IllegalStateException and injects nothing.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker;
import com.daltafen.ui.view.fragment.VisitorInfoFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class VisitorInfoFragmentMembersInjector implements MembersInjector<VisitorInfoFragment> {
  @Override
  public void injectMembers(VisitorInfoFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(VisitorInfoFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Stores the callbacker as given, replacing any earlier one.
  public static void injectHomeModuleCallBacker(VisitorInfoFragment instance,
      HomeModuleCallBacker homeModuleCallBacker) {
    instance.homeModuleCallBacker = homeModuleCallBacker;
  }

  public static void injectAnalytics(VisitorInfoFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
