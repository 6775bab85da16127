/*
 * Gives TeamShopFragment its Analytics through one static field assignment; injectMembers on an
 * instance throws IllegalStateException.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.TeamShopFragment;

import dagger.MembersInjector;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class TeamShopFragmentMembersInjector implements MembersInjector<TeamShopFragment> {
  @Override
  public void injectMembers(TeamShopFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // Replaces any earlier value without a null check.
  public static void injectAnalytics(TeamShopFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
