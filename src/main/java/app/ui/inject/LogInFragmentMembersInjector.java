/*
 * Sets LogInFragment's three injected fields, each from its own static method by direct
 * assignment; the instance injectMembers throws IllegalStateException, so these statics are how
 * values arrive.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.LogInFragment;

import dagger.MembersInjector;

import app.ui.KeystoreCipher;
import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class LogInFragmentMembersInjector implements MembersInjector<LogInFragment> {
  @Override
  public void injectMembers(LogInFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(LogInFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // The KeystoreCipher passed as sessionManager is stored in the storeUtils field; the method name
  // and field name differ.
  public static void injectSessionManager(LogInFragment instance, KeystoreCipher sessionManager) {
    instance.storeUtils = sessionManager;
  }

  public static void injectAnalytics(LogInFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
