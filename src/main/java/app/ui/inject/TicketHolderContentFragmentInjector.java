/*
 * Hands a TicketHolderContentFragment its analytics, a HomeModuleCallBacker and a view model
 * factory; each static setter writes one public field, and any call order works.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker;
import com.daltafen.ui.view.fragment.TicketHolderContentFragment;

import app.di5.ViewModelFactory;

public final class TicketHolderContentFragmentInjector {
  public static void setAnalytics(TicketHolderContentFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores a reference to the callbacker, not a copy, in the homeModuleCallBacker field.
   */
  public static void setHomeModuleCallBacker(TicketHolderContentFragment instance,
      HomeModuleCallBacker homeModuleCallBacker) {
    instance.homeModuleCallBacker = homeModuleCallBacker;
  }

  public static void setViewModelFactory(TicketHolderContentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
