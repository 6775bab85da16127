/*
 * Writes analytics and a view model factory straight into a ChangePasswordConfirmFragment's public
 * fields; the two setters are independent and may run in any order.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ChangePasswordConfirmFragment;

import app.di5.ViewModelFactory;

public final class ChangePasswordConfirmFragmentInjector {
  public static void setAnalytics(ChangePasswordConfirmFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setViewModelFactory(ChangePasswordConfirmFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
