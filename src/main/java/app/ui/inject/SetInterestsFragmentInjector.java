/*
 * Assigns analytics and a view model factory to a SetInterestsFragment's public fields; the
 * setters are independent and perform no checks.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.SetInterestsFragment;

import app.di5.ViewModelFactory;

public final class SetInterestsFragmentInjector {
  public static void setAnalytics(SetInterestsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setViewModelFactory(SetInterestsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
