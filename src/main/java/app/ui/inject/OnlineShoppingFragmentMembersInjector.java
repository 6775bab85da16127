/*
 * Gives OnlineShoppingFragment its Analytics through a single static field write; calling
 * injectMembers on an instance throws instead.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.OnlineShoppingFragment;

import dagger.MembersInjector;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class OnlineShoppingFragmentMembersInjector implements MembersInjector<OnlineShoppingFragment> {
  @Override
  public void injectMembers(OnlineShoppingFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // Replaces the field's value with no null check.
  public static void injectAnalytics(OnlineShoppingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
