package app.mapper2;

import dagger.internal.Factory;

public final class PlayerProfileMapper2Factory implements Factory<PlayerProfileMapper2> {
  public static PlayerProfileMapper2Factory getInstance() {
    return SingletonHolder.instance;
  }

  public static PlayerProfileMapper2 newInstance() {
    return new PlayerProfileMapper2();
  }

  @Override
  public PlayerProfileMapper2 get() {
    return newInstance();
  }

  /**
   * Holder builds the shared factory on the first getInstance call; each get returns a fresh
   * PlayerProfileMapper2.
   */
  private static final class SingletonHolder {
    private static final PlayerProfileMapper2Factory instance = new PlayerProfileMapper2Factory();
  }
}
