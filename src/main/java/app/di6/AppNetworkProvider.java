/*
 * Dagger factory that yields an InternetChecker built from the Application through
 * RepositoryModule.provideUserRepository; get() and the static provideAppNetwork share that single
 * path.
 */
package app.di6;

import android.app.Application;

import javax.inject.Provider;

import connectivity.InternetChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNetworkProvider implements Factory<InternetChecker> {

  private final Provider<Application> applicationProvider;

  public AppNetworkProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppNetworkProvider create(Provider<Application> applicationProvider) {
    return new AppNetworkProvider(applicationProvider);
  }

  @Override
  public InternetChecker get() {
    return provideAppNetwork(applicationProvider.get());
  }

  public static InternetChecker provideAppNetwork(Application app) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no caller receives a null InternetChecker from here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.provideUserRepository(app));
  }
}
