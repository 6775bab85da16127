/*
 * Dagger factory that builds a PrefsCache from the Application by delegating to
 * DatabaseModule.provideSharedPreferences; create wraps an application provider in a new factory.
 */
package app.di6;

import android.app.Application;

import javax.inject.Provider;

import prefs.PrefsCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCoreProvider implements Factory<PrefsCache> {

  private final Provider<Application> applicationProvider;

  public AppCoreProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppCoreProvider create(Provider<Application> applicationProvider) {
    return new AppCoreProvider(applicationProvider);
  }

  @Override
  public PrefsCache get() {
    // Resolves the Application on every call and then takes the static path, so injected and
    // direct callers share one null check.
    return provideAppCore(applicationProvider.get());
  }

  public static PrefsCache provideAppCore(Application app) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideSharedPreferences(app));
  }
}
