/*
 * Assigns ShareContentFragment's viewModelFactory and analytics fields directly, each from a
 * separate static method that can run in any order; injectMembers is unusable and throws
 * IllegalStateException.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ShareContentFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ShareContentFragmentMembersInjector implements MembersInjector<ShareContentFragment> {
  @Override
  public void injectMembers(ShareContentFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(ShareContentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Overwrites the analytics field with the argument, with no null check.
  public static void injectAnalytics(ShareContentFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
