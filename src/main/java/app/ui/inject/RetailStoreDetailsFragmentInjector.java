/*
 * Writes analytics and a view model factory into a RetailStoreDetailsFragment's public fields; a
 * repeated call simply replaces the earlier value.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.RetailStoreDetailsFragment;

import app.di5.ViewModelFactory;

public final class RetailStoreDetailsFragmentInjector {
  public static void setAnalytics(RetailStoreDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setViewModelFactory(RetailStoreDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
