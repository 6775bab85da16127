/*
 * Assigns analytics, a KeystoreCipher and a view model factory directly to a
 * ChangePasswordFragment's fields; each setter touches one field and none depends on another.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ChangePasswordFragment;

import app.di5.ViewModelFactory;

import app.ui.KeystoreCipher;

public final class ChangePasswordFragmentInjector {
  public static void setAnalytics(ChangePasswordFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the given KeystoreCipher in the fragment's gswStoreUtils field, replacing any earlier
   * value.
   */
  public static void setUserSession(ChangePasswordFragment instance,
      KeystoreCipher keystoreCipher) {
    instance.gswStoreUtils = keystoreCipher;
  }

  public static void setViewModelFactory(ChangePasswordFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
