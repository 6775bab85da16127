/*
 * Dagger factory that builds an NbaCacheDataStore from a SessionConfig; get pulls the config from
 * its provider and hands it to newInstance.
 */
package app.factory;

import app.data.SessionConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AdapterFactory implements Factory<NbaCacheDataStore> {
  private final Provider<SessionConfig> sessionConfigProvider;

  public AdapterFactory(Provider<SessionConfig> sessionConfigProvider) {
    this.sessionConfigProvider = sessionConfigProvider;
  }

  public static AdapterFactory create(Provider<SessionConfig> sessionConfigProvider) {
    return new AdapterFactory(sessionConfigProvider);
  }

  public static NbaCacheDataStore newInstance(SessionConfig sessionConfig) {
    return new NbaCacheDataStore(sessionConfig);
  }

  /**
   * Returns a fresh store on each call, so any reuse must come from scoping outside this factory.
   */
  @Override
  public NbaCacheDataStore get() {
    return newInstance(sessionConfigProvider.get());
  }
}
