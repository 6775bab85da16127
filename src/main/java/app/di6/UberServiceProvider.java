/*
 * Dagger factory that builds the UberService from a MissingTokenInterceptor and a
 * ConnectivityInterceptor by delegating to NetworkModule.provideUberService and rejecting a null
 * result.
 */
package app.di6;

import com.daltafen.remote.service.UberService;

import javax.inject.Provider;

import app.network2.ConnectivityInterceptor;
import app.network2.MissingTokenInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UberServiceProvider implements Factory<UberService> {

  /**
   * Source of the MissingTokenInterceptor, which always goes first to provideUberService.
   */
  private final Provider<MissingTokenInterceptor> firstProvider;

  private final Provider<ConnectivityInterceptor> secondProvider;

  public UberServiceProvider(Provider<MissingTokenInterceptor> firstProvider,
      Provider<ConnectivityInterceptor> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static UberServiceProvider create(
      Provider<MissingTokenInterceptor> firstProvider,
      Provider<ConnectivityInterceptor> secondProvider) {
    return new UberServiceProvider(firstProvider, secondProvider);
  }

  @Override
  public UberService get() {
    // Each call resolves both providers afresh in field order before building, so every get() runs
    // NetworkModule.provideUberService again.
    return provideUberService(firstProvider.get(), secondProvider.get());
  }

  public static UberService provideUberService(MissingTokenInterceptor missingTokenInterceptor,
      ConnectivityInterceptor connectivityInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule
        .provideUberService(missingTokenInterceptor, connectivityInterceptor));
  }
}
