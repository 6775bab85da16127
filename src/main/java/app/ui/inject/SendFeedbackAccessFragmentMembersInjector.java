/*
 * Sets SendFeedbackAccessFragment's analytics field through one static method; the instance-level
 * injectMembers throws IllegalStateException.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.SendFeedbackAccessFragment;

import dagger.MembersInjector;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class SendFeedbackAccessFragmentMembersInjector implements MembersInjector<SendFeedbackAccessFragment> {
  @Override
  public void injectMembers(SendFeedbackAccessFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // Writes the value as given, null included, over any earlier one.
  public static void injectAnalytics(SendFeedbackAccessFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
