/*
 * Dagger factory that turns the FirebaseAuth from its provider into an AuthInterceptor through
 * NetworkModule.provideAuthTokenInterceptor.
 */
package app.di6;

import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

import app.network2.AuthInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAuthProvider implements Factory<AuthInterceptor> {

  private final Provider<FirebaseAuth> authProvider;

  public FirebaseAuthProvider(Provider<FirebaseAuth> authProvider) {
    this.authProvider = authProvider;
  }

  public static FirebaseAuthProvider create(Provider<FirebaseAuth> authProvider) {
    return new FirebaseAuthProvider(authProvider);
  }

  @Override
  public AuthInterceptor get() {
    // FirebaseAuth is fetched on each call and handed straight to the static method, so injected
    // and direct callers get the same construction and null check.
    return provideSessionAuth(authProvider.get());
  }

  public static AuthInterceptor provideSessionAuth(FirebaseAuth auth) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAuthTokenInterceptor(auth));
  }
}
