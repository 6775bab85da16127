/*
 * Fills four fields of a SignUpPasswordlessFragment: analytics, a KeystoreCipher, a Connectable
 * and a view model factory. Each setter makes one direct assignment and none depends on another.
 */
package app.ui.inject;

import net.ixrino.Connectable;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.SignUpPasswordlessFragment;

import app.di5.ViewModelFactory;

import app.ui.KeystoreCipher;

public final class SignUpPasswordlessFragmentInjector {
  public static void setAnalytics(SignUpPasswordlessFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The KeystoreCipher is stored in the networkMonitor field, so the fragment reads it under that
   * name.
   */
  public static void setUserSession(SignUpPasswordlessFragment instance,
      KeystoreCipher keystoreCipher) {
    instance.networkMonitor = keystoreCipher;
  }

  /**
   * The Connectable is stored in the appSettings field.
   */
  public static void setRepository(SignUpPasswordlessFragment instance, Connectable connectable) {
    instance.appSettings = connectable;
  }

  public static void setViewModelFactory(SignUpPasswordlessFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
