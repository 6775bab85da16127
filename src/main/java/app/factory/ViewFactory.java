/*
 * Dagger factory that builds a RemoteUserRepository around a ReadOnlyApi. The provider is held
 * unresolved until get, which fetches the API and delegates to newInstance, so every call yields a
 * new repository object.
 */
package app.factory;

import app.data.ReadOnlyApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewFactory implements Factory<RemoteUserRepository> {
  private final Provider<ReadOnlyApi> readOnlyApiProvider;

  public ViewFactory(Provider<ReadOnlyApi> readOnlyApiProvider) {
    this.readOnlyApiProvider = readOnlyApiProvider;
  }

  public static ViewFactory create(Provider<ReadOnlyApi> readOnlyApiProvider) {
    return new ViewFactory(readOnlyApiProvider);
  }

  public static RemoteUserRepository newInstance(ReadOnlyApi readOnlyApi) {
    return new RemoteUserRepository(readOnlyApi);
  }

  @Override
  public RemoteUserRepository get() {
    return newInstance(readOnlyApiProvider.get());
  }
}
