/*
 * Assigns analytics and a view model factory to a WalletFragment's public fields directly; a null
 * argument is stored unchanged.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.WalletFragment;

import app.di5.ViewModelFactory;

public final class WalletFragmentInjector {
  public static void setAnalytics(WalletFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setViewModelFactory(WalletFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
