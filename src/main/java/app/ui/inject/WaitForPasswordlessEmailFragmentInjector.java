/*
 * Fills four fields of a WaitForPasswordlessEmailFragment: analytics, a KeystoreCipher, a
 * Connectable and a view model factory. Each static setter assigns one public field directly.
 */
package app.ui.inject;

import net.ixrino.Connectable;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.WaitForPasswordlessEmailFragment;

import app.di5.ViewModelFactory;

import app.ui.KeystoreCipher;

public final class WaitForPasswordlessEmailFragmentInjector {
  public static void setAnalytics(WaitForPasswordlessEmailFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The KeystoreCipher is stored in the gswStoreUtils field.
   */
  public static void setUserSession(WaitForPasswordlessEmailFragment instance,
      KeystoreCipher keystoreCipher) {
    instance.gswStoreUtils = keystoreCipher;
  }

  /**
   * The Connectable is stored in the connectable field, replacing any earlier value.
   */
  public static void setRepository(WaitForPasswordlessEmailFragment instance,
      Connectable connectable) {
    instance.connectable = connectable;
  }

  public static void setViewModelFactory(WaitForPasswordlessEmailFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
