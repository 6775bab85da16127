/*
 * Dagger factory that builds the NBAService from an AuthInterceptor and a ConnectivityInterceptor,
 * each drawn from its own provider, by delegating to NetworkModule.provideNbaService.
 */
package app.di6;

import com.daltafen.remote.service.NBAService;

import javax.inject.Provider;

import app.network2.AuthInterceptor;
import app.network2.ConnectivityInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NbaServiceProvider implements Factory<NBAService> {

  private final Provider<AuthInterceptor> firstProvider;

  private final Provider<ConnectivityInterceptor> secondProvider;

  public NbaServiceProvider(Provider<AuthInterceptor> firstProvider,
      Provider<ConnectivityInterceptor> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static NbaServiceProvider create(Provider<AuthInterceptor> firstProvider,
      Provider<ConnectivityInterceptor> secondProvider) {
    return new NbaServiceProvider(firstProvider, secondProvider);
  }

  @Override
  public NBAService get() {
    // Both providers are queried on every call, auth first, and their results go to
    // provideNbaService in that order.
    return provideNbaService(firstProvider.get(), secondProvider.get());
  }

  public static NBAService provideNbaService(AuthInterceptor auth,
      ConnectivityInterceptor connectivityInterceptor) {
    // A null service from NetworkModule throws NullPointerException here, so no injection site
    // receives null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideNbaService(auth, connectivityInterceptor));
  }
}
