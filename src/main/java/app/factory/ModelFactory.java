/*
 * Dagger factory that builds an NbaRemoteDataStore from a SportsApi. get asks the provider for the
 * API on each call and constructs a new store through newInstance, so both paths build stores the
 * same way.
 */
package app.factory;

import app.data.SportsApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ModelFactory implements Factory<NbaRemoteDataStore> {
  private final Provider<SportsApi> sportsApiProvider;

  public ModelFactory(Provider<SportsApi> sportsApiProvider) {
    this.sportsApiProvider = sportsApiProvider;
  }

  public static ModelFactory create(Provider<SportsApi> sportsApiProvider) {
    return new ModelFactory(sportsApiProvider);
  }

  public static NbaRemoteDataStore newInstance(SportsApi sportsApi) {
    return new NbaRemoteDataStore(sportsApi);
  }

  @Override
  public NbaRemoteDataStore get() {
    return newInstance(sportsApiProvider.get());
  }
}
