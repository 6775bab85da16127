/*
 * Sets GuestSignUpFragment's analytics field from a static method; the interface's instance method
 * is not usable.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.GuestSignUpFragment;

import dagger.MembersInjector;

public final class GuestSignUpFragmentInjector implements MembersInjector<GuestSignUpFragment> {
  @Override
  public void injectMembers(GuestSignUpFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  /**
   * Stores the argument as is, null included, and replaces any earlier value.
   */
  public static void injectAnalytics(GuestSignUpFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }
}
