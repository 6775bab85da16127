/*
 * Gives a SignUpDetailsFragment analytics, a KeystoreCipher and a view model factory, each through
 * a static setter that assigns one public field directly.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.SignUpDetailsFragment;

import app.di5.ViewModelFactory;

import app.ui.KeystoreCipher;

public final class SignUpDetailsFragmentInjector {
  public static void setAnalytics(SignUpDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The KeystoreCipher is stored in the gswStoreUtils field.
   */
  public static void setUserSession(SignUpDetailsFragment instance,
      KeystoreCipher keystoreCipher) {
    instance.gswStoreUtils = keystoreCipher;
  }

  public static void setViewModelFactory(SignUpDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
