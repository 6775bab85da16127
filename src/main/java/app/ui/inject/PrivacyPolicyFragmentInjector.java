/*
 * Gives PrivacyPolicyFragment a view model factory and analytics through static methods that
 * assign its fields directly. Since neither reads the other field, they can be called in either
 * order.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.PrivacyPolicyFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class PrivacyPolicyFragmentInjector implements MembersInjector<PrivacyPolicyFragment> {
  @Override
  public void injectMembers(PrivacyPolicyFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(PrivacyPolicyFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }

  /**
   * Stores the argument as is, null included; a second call replaces it.
   */
  public static void injectAnalytics(PrivacyPolicyFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }
}
