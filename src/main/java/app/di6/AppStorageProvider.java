/*
 * Dagger factory that yields a ResourceReader from the Application via
 * NetworkModule.provideUberSessionRepository; each instance holds only the application provider,
 * which get() queries on every call.
 */
package app.di6;

import android.app.Application;

import javax.inject.Provider;

import app.remote.ResourceReader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppStorageProvider implements Factory<ResourceReader> {

  private final Provider<Application> applicationProvider;

  public AppStorageProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppStorageProvider create(Provider<Application> applicationProvider) {
    return new AppStorageProvider(applicationProvider);
  }

  @Override
  public ResourceReader get() {
    return provideAppStorage(applicationProvider.get());
  }

  public static ResourceReader provideAppStorage(Application app) {
    // A null result from the module fails here with NullPointerException instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideUberSessionRepository(app));
  }
}
