/*
 * Assigns the dependencies of ArenaFeedbackFragment by writing directly to its fields, so those
 * fields must be visible from this package. Each static method sets one field and may be called in
 * any order.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ArenaFeedbackFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ArenaFeedbackFragmentMembersInjector implements MembersInjector<ArenaFeedbackFragment> {
  @Override
  public void injectMembers(ArenaFeedbackFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  // Replaces any value set before; no check is made on the argument.
  public static void injectViewModelFactory(ArenaFeedbackFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(ArenaFeedbackFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
