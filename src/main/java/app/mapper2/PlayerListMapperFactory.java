/*
 * Builds PlayerListMapper objects with an argument-free constructor and exposes them through a
 * lazily created, shared factory.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class PlayerListMapperFactory implements Factory<PlayerListMapper> {
  /**
   * This delegates to the holder so the factory is constructed only when first requested, then
   * reused for every later call.
   */
  public static PlayerListMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static PlayerListMapper newInstance() {
    return new PlayerListMapper();
  }

  @Override
  public PlayerListMapper get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final PlayerListMapperFactory instance = new PlayerListMapperFactory();
  }
}
