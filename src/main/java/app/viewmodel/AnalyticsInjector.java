package app.viewmodel;

import com.daltafen.ui.analytics.Analytics;

import dagger.MembersInjector;

/**
 * Writes straight into CardFlipFragment.analytics, so that field must stay non-private and
 * reachable from this package. No null check is made.
 */
public final class AnalyticsInjector implements MembersInjector<CardFlipFragment> {
  @Override
  public void injectMembers(CardFlipFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

    public static void injectAnalytics(CardFlipFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
