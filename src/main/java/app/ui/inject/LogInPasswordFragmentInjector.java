/*
 * Gives a LogInPasswordFragment analytics, a KeystoreCipher and a view model factory, each through
 * its own static setter that assigns one field directly.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.LogInPasswordFragment;

import app.di5.ViewModelFactory;

import app.ui.KeystoreCipher;

public final class LogInPasswordFragmentInjector {
  public static void setAnalytics(LogInPasswordFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The KeystoreCipher is stored in the gswStoreUtils field, where the fragment reads it.
   */
  public static void setUserSession(LogInPasswordFragment instance,
      KeystoreCipher keystoreCipher) {
    instance.gswStoreUtils = keystoreCipher;
  }

  public static void setViewModelFactory(LogInPasswordFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
