/*
 * Dagger factory that assembles an NbaRepository from a remote data store and a cache data store,
 * each taken from its own provider. create wraps the providers and newInstance does the
 * construction, so generated code can call either one.
 */
package app.factory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ComboFactory implements Factory<NbaRepository> {
  private final Provider<NbaRemoteDataStore> remoteDataStoreProvider;

  private final Provider<NbaCacheDataStore> cacheDataStoreProvider;

  public ComboFactory(Provider<NbaRemoteDataStore> remoteDataStoreProvider,
      Provider<NbaCacheDataStore> cacheDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.cacheDataStoreProvider = cacheDataStoreProvider;
  }

  public static ComboFactory create(Provider<NbaRemoteDataStore> remoteDataStoreProvider,
      Provider<NbaCacheDataStore> cacheDataStoreProvider) {
    return new ComboFactory(remoteDataStoreProvider, cacheDataStoreProvider);
  }

  public static NbaRepository newInstance(NbaRemoteDataStore remoteDataStore,
      NbaCacheDataStore cacheDataStore) {
    return new NbaRepository(remoteDataStore, cacheDataStore);
  }

  /**
   * Resolves the remote provider before the cache provider on every call and builds a new
   * repository each time.
   */
  @Override
  public NbaRepository get() {
    return newInstance(remoteDataStoreProvider.get(), cacheDataStoreProvider.get());
  }
}
