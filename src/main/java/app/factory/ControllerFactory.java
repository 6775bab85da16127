/*
 * Dagger factory that builds a UserRepository from three dependencies: a user cache store, a
 * remote user repository and an InternetChecker. The providers are stored unresolved at
 * construction and are only asked for values when get runs, so no dependency is created until a
 * repository is requested.
 */
package app.factory;

import javax.inject.Provider;

import connectivity.InternetChecker;

import dagger.internal.Factory;

public final class ControllerFactory implements Factory<UserRepository> {
  private final Provider<UserCacheDataStore> userCacheDataStoreProvider;

  private final Provider<RemoteUserRepository> remoteUserRepositoryProvider;

  /**
   * Supplies the InternetChecker that is passed as the repository's third constructor argument.
   */
  private final Provider<InternetChecker> networkComponentProvider;

  public ControllerFactory(Provider<UserCacheDataStore> userCacheDataStoreProvider,
      Provider<RemoteUserRepository> remoteUserRepositoryProvider,
      Provider<InternetChecker> networkComponentProvider) {
    this.userCacheDataStoreProvider = userCacheDataStoreProvider;
    this.remoteUserRepositoryProvider = remoteUserRepositoryProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  public static ControllerFactory create(Provider<UserCacheDataStore> userCacheDataStoreProvider,
      Provider<RemoteUserRepository> remoteUserRepositoryProvider,
      Provider<InternetChecker> networkComponentProvider) {
    return new ControllerFactory(userCacheDataStoreProvider, remoteUserRepositoryProvider, networkComponentProvider);
  }

  public static UserRepository newInstance(UserCacheDataStore userCacheDataStore,
      RemoteUserRepository remoteUserRepository, InternetChecker networkComponent) {
    return new UserRepository(userCacheDataStore, remoteUserRepository, networkComponent);
  }

  /**
   * Resolves the providers in cache, remote, network order on every call, giving a new repository
   * each time.
   */
  @Override
  public UserRepository get() {
    return newInstance(userCacheDataStoreProvider.get(), remoteUserRepositoryProvider.get(), networkComponentProvider.get());
  }
}
