/*
 * Sets TicketSupportFragment's view model factory and analytics fields from two static methods.
 * Each is a plain assignment, and neither depends on the other.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.TicketSupportFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class TicketSupportFragmentInjector implements MembersInjector<TicketSupportFragment> {
  @Override
  public void injectMembers(TicketSupportFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(TicketSupportFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }

  /**
   * Overwrites the previous analytics reference without checking for null.
   */
  public static void injectAnalytics(TicketSupportFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }
}
