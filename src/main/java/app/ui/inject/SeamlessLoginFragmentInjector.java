/*
 * Fills four fields of a SeamlessLoginFragment: analytics, a KeystoreCipher, a Connectable and a
 * view model factory. Each setter is a single direct assignment.
 */
package app.ui.inject;

import net.ixrino.Connectable;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.SeamlessLoginFragment;

import app.di5.ViewModelFactory;

import app.ui.KeystoreCipher;

public final class SeamlessLoginFragmentInjector {
  public static void setAnalytics(SeamlessLoginFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The KeystoreCipher goes into the formHelper field, so the fragment reads it under that name.
   */
  public static void setUserSession(SeamlessLoginFragment instance,
      KeystoreCipher keystoreCipher) {
    instance.formHelper = keystoreCipher;
  }

  /**
   * The Connectable goes into the loginHelper field.
   */
  public static void setRepository(SeamlessLoginFragment instance, Connectable connectable) {
    instance.loginHelper = connectable;
  }

  public static void setViewModelFactory(SeamlessLoginFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
