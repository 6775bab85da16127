/*
 * Supplies a new PlayerBioMapper on each get() call, without dependencies, from a factory that
 * exists once.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class PlayerBioMapperFactory implements Factory<PlayerBioMapper> {
  public static PlayerBioMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static PlayerBioMapper newInstance() {
    return new PlayerBioMapper();
  }

  @Override
  public PlayerBioMapper get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    /**
     * This factory is created lazily when the holder class is first loaded, and the JVM makes that
     * happen only once.
     */
    private static final PlayerBioMapperFactory instance = new PlayerBioMapperFactory();
  }
}
