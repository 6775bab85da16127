/*
 * Dagger factory that builds the UserService from an AuthInterceptor and a ConnectivityInterceptor
 * via NetworkModule.provideUserService, failing with NullPointerException if that returns null.
 */
package app.di6;

import com.daltafen.remote.service.UserService;

import javax.inject.Provider;

import app.network2.AuthInterceptor;
import app.network2.ConnectivityInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserServiceProvider implements Factory<UserService> {

  /**
   * Supplies the AuthInterceptor, which is passed first to provideUserService.
   */
  private final Provider<AuthInterceptor> firstProvider;

  private final Provider<ConnectivityInterceptor> secondProvider;

  public UserServiceProvider(Provider<AuthInterceptor> firstProvider,
      Provider<ConnectivityInterceptor> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static UserServiceProvider create(Provider<AuthInterceptor> firstProvider,
      Provider<ConnectivityInterceptor> secondProvider) {
    return new UserServiceProvider(firstProvider, secondProvider);
  }

  @Override
  public UserService get() {
    // No caching happens here: every get() fetches both interceptors and runs the module method
    // again, so any reuse of instances must come from the providers or the module.
    return provideUserService(firstProvider.get(), secondProvider.get());
  }

  public static UserService provideUserService(AuthInterceptor authInterceptor,
      ConnectivityInterceptor connectivityInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule
        .provideUserService(authInterceptor, connectivityInterceptor));
  }
}
