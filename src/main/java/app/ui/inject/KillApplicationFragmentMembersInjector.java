/*
 * Supplies KillApplicationFragment with an Analytics instance by one direct field write;
 * injectMembers is not a usable path and throws.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.KillApplicationFragment;

import dagger.MembersInjector;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class KillApplicationFragmentMembersInjector implements MembersInjector<KillApplicationFragment> {
  @Override
  public void injectMembers(KillApplicationFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // Replaces any analytics value set before, without checks.
  public static void injectAnalytics(KillApplicationFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
