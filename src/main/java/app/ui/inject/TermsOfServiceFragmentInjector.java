/*
 * Writes analytics and a view model factory into a TermsOfServiceFragment's public fields, one
 * direct assignment per setter, with no checks.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.TermsOfServiceFragment;

import app.di5.ViewModelFactory;

public final class TermsOfServiceFragmentInjector {
  public static void setAnalytics(TermsOfServiceFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setViewModelFactory(TermsOfServiceFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
