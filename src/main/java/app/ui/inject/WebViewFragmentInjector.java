/*
 * Sets WebViewFragment's analytics field from a static method; the interface's instance method
 * throws instead.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.WebViewFragment;

import dagger.MembersInjector;

public final class WebViewFragmentInjector implements MembersInjector<WebViewFragment> {
  @Override
  public void injectMembers(WebViewFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  /**
   * Stores the argument as is, null included, replacing any earlier value.
   */
  public static void injectAnalytics(WebViewFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }
}
