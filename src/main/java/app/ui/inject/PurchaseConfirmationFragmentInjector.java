/*
 * Sets a PurchaseConfirmationFragment's Analytics, PrefsCache and ViewModelFactory through three
 * static methods that write separate fields and can run in any order. injectMembers throws on
 * every call.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.PurchaseConfirmationFragment;

import app.di5.ViewModelFactory;
import prefs.PrefsCache;

import dagger.MembersInjector;

public final class PurchaseConfirmationFragmentInjector implements MembersInjector<PurchaseConfirmationFragment> {
  @Override
  public void injectMembers(PurchaseConfirmationFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(
      PurchaseConfirmationFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the PrefsCache in the field named sharedPreferences, so fragment code that reads that
   * field gets this object.
   */
  public static void injectSessionManager(
      PurchaseConfirmationFragment instance, PrefsCache sessionManager) {
    instance.sharedPreferences = sessionManager;
  }

  public static void injectPreferences(PurchaseConfirmationFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
