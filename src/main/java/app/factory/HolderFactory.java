/*
 * Dagger factory that builds a UserCacheDataStore around an AppCache; get resolves the AppCache
 * provider and passes it to newInstance, which can also be called directly with an existing cache.
 */
package app.factory;

import app.data.AppCache;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HolderFactory implements Factory<UserCacheDataStore> {
  private final Provider<AppCache> appCacheProvider;

  public HolderFactory(Provider<AppCache> appCacheProvider) {
    this.appCacheProvider = appCacheProvider;
  }

  public static HolderFactory create(Provider<AppCache> appCacheProvider) {
    return new HolderFactory(appCacheProvider);
  }

  public static UserCacheDataStore newInstance(AppCache appCache) {
    return new UserCacheDataStore(appCache);
  }

  @Override
  public UserCacheDataStore get() {
    return newInstance(appCacheProvider.get());
  }
}
