/*
 * Injects analytics and a view model factory into ChaseCardholderBenefitsFragment by writing its
 * fields from static methods. Each method touches exactly one field, so the two calls can come in
 * any order.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ChaseCardholderBenefitsFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class ChaseCardholderBenefitsFragmentInjector implements MembersInjector<ChaseCardholderBenefitsFragment> {
  @Override
  public void injectMembers(ChaseCardholderBenefitsFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  /**
   * Stores the given reference as is, including null; repeating the call replaces it.
   */
  public static void injectAnalytics(ChaseCardholderBenefitsFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }

  public static void injectViewModelFactory(ChaseCardholderBenefitsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
