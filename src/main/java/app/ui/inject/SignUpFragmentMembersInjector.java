/*
 * Supplies SignUpFragment with four dependencies, each written straight into a field by its own
 * static method with no checks; the methods share no state and can run in any order, and
 * injectMembers throws IllegalStateException.
 */
package app.ui.inject;

import net.ixrino.Connectable;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.SignUpFragment;

import dagger.MembersInjector;

import app.ui.KeystoreCipher;
import app.di5.ViewModelFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class SignUpFragmentMembersInjector implements MembersInjector<SignUpFragment> {
  @Override
  public void injectMembers(SignUpFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectViewModelFactory(SignUpFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // The KeystoreCipher passed as sessionManager lands in the gswStoreUtils field.
  public static void injectSessionManager(SignUpFragment instance, KeystoreCipher sessionManager) {
    instance.gswStoreUtils = sessionManager;
  }

  // The Connectable passed as repository lands in the sessionHelper field.
  public static void injectRepository(SignUpFragment instance, Connectable repository) {
    instance.sessionHelper = repository;
  }

  public static void injectAnalytics(SignUpFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
