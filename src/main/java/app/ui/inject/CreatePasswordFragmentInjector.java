/*
 * Fills four fields of a CreatePasswordFragment: analytics, a KeystoreCipher, a Connectable and a
 * view model factory. Each static setter assigns one public field directly and none relies on
 * another having run first.
 */
package app.ui.inject;

import net.ixrino.Connectable;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.CreatePasswordFragment;

import app.di5.ViewModelFactory;

import app.ui.KeystoreCipher;

public final class CreatePasswordFragmentInjector {
  public static void setAnalytics(CreatePasswordFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The KeystoreCipher lands in the gswStoreUtils field, so the fragment reads it under that name.
   */
  public static void setUserSession(CreatePasswordFragment instance,
      KeystoreCipher keystoreCipher) {
    instance.gswStoreUtils = keystoreCipher;
  }

  /**
   * Stores the Connectable in the fragment's sessionStore field; a later call replaces the earlier
   * value.
   */
  public static void setRepository(CreatePasswordFragment instance, Connectable connectable) {
    instance.sessionStore = connectable;
  }

  public static void setViewModelFactory(CreatePasswordFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
