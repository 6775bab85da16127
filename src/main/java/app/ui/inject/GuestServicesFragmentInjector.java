/*
 * Hands a GuestServicesFragment its analytics, a HomeModuleCallBacker and a view model factory by
 * writing each into the matching public field; the three setters are independent of one another.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker;
import com.daltafen.ui.view.fragment.GuestServicesFragment;

import app.di5.ViewModelFactory;

public final class GuestServicesFragmentInjector {
  public static void setAnalytics(GuestServicesFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The same callbacker object is stored, not a copy, so changes to it are seen through the
   * fragment's field.
   */
  public static void setHomeModuleCallBacker(GuestServicesFragment instance,
      HomeModuleCallBacker homeModuleCallBacker) {
    instance.homeModuleCallBacker = homeModuleCallBacker;
  }

  public static void setViewModelFactory(GuestServicesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
