package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.SplashScreenFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.di5.ViewModelFactory;
import prefs.PrefsCache;

import dagger.MembersInjector;

/**
 * Six independent field setters; none reads another field, so call order does not matter and any
 * call can be repeated to replace a value.
 */
public final class SplashScreenFragmentInjector implements MembersInjector<SplashScreenFragment> {
  @Override
  public void injectMembers(SplashScreenFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void injectFirebaseAuth(SplashScreenFragment instance, FirebaseAuth firebaseAuth) {
    instance.firebaseAuth = firebaseAuth;

  }

  public static void injectFireBaseAuth(SplashScreenFragment instance, FirebaseAuth fireBaseAuth) {
    instance.fireBaseAuth = fireBaseAuth;
  }

  public static void injectRemoteConfig(SplashScreenFragment instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;

  }

  /** The PrefsCache goes into the fragment's sharedPreferences. */
  public static void injectUserRepository(SplashScreenFragment instance,
      PrefsCache userRepository) {
    instance.sharedPreferences = userRepository;

  }

  /**
   * All target fields must stay public, since this class lives in another package.
   */
  public static void injectViewModelFactory(SplashScreenFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }

  public static void injectAnalytics(SplashScreenFragment instance, Analytics analytics) {
    instance.analytics = analytics;

  }
}
