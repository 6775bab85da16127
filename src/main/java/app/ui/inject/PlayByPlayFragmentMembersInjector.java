/*
 * Assigns PlayByPlayFragment's viewModelFactory and analytics through two static methods that each
 * write one field directly; the instance injectMembers throws IllegalStateException.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.PlayByPlayFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class PlayByPlayFragmentMembersInjector implements MembersInjector<PlayByPlayFragment> {
  @Override
  public void injectMembers(PlayByPlayFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(PlayByPlayFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Independent of the factory setter, so call order between the two does not matter.
  public static void injectAnalytics(PlayByPlayFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
