/*
 * Dagger factory for ClipsManager. The create method wraps a provider, and newInstance builds from
 * a repository you already have. get resolves the provider and then calls newInstance, so both
 * paths build the same way.
 */
package app.clips2;

import app.flow.factory.ItemRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ControllerFactory implements Factory<ClipsManager> {
  private final Provider<ItemRepository> provider;

  public ControllerFactory(Provider<ItemRepository> provider) {
    this.provider = provider;
  }

  public static ControllerFactory create(Provider<ItemRepository> provider) {
    return new ControllerFactory(provider);
  }

  public static ClipsManager newInstance(ItemRepository repository) {
    return new ClipsManager(repository);
  }

  @Override
  public ClipsManager get() {
    return newInstance(provider.get());
  }
}
