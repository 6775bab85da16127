/*
 * Holds three providers. On each get(), it pulls FirebaseAuth and then AppDataRepository for the
 * constructor, and only afterwards pulls AppConfigState for BaseViewModelInjector. A create() call
 * is equivalent to the public constructor, and newInstance() offers the construction step alone.
 */
package app.viewmodel;

import com.google.firebase.auth.FirebaseAuth;

import model.BaseViewModelInjector;

import app.data3.AppDataRepository;
import app.ui.AppConfigState;

import javax.inject.Provider;

/**
 * Produces a ChangePasswordViewModel from FirebaseAuth and AppDataRepository, then sets
 * AppConfigState on it.
 */
public final class AuthViewModelFactory implements dagger.internal.Factory<ChangePasswordViewModel> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<AppDataRepository> sessionManagerProvider;

  private final Provider<AppConfigState> baseInjectorProvider;

  public AuthViewModelFactory(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<AppDataRepository> sessionManagerProvider,
      Provider<AppConfigState> baseInjectorProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.baseInjectorProvider = baseInjectorProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Java evaluates the arguments left to right, so the FirebaseAuth provider is queried before
    // the AppDataRepository provider. Nothing here checks either result for null.
    ChangePasswordViewModel instance = newInstance(firebaseAuthProvider.get(), sessionManagerProvider.get());
    // Done after construction, so the constructor runs before this AppConfigState is handed over.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    return instance;
  }

  public static AuthViewModelFactory create(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<AppDataRepository> sessionManagerProvider,
      Provider<AppConfigState> baseInjectorProvider) {
    return new AuthViewModelFactory(firebaseAuthProvider, sessionManagerProvider, baseInjectorProvider);
  }

  public static ChangePasswordViewModel newInstance(FirebaseAuth firebaseAuth,
      AppDataRepository sessionManager) {
    return new ChangePasswordViewModel(firebaseAuth, sessionManager);
  }
}
