package app.mapper2;

import dagger.internal.Factory;

public final class PlayerStatsEntityMapperFactory implements Factory<PlayerStatsEntityMapper> {
  public static PlayerStatsEntityMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static PlayerStatsEntityMapper newInstance() {
    return new PlayerStatsEntityMapper();
  }

  @Override
  public PlayerStatsEntityMapper get() {
    return newInstance();
  }

  /**
   * Holder builds the shared factory on the first getInstance call; each get returns a fresh
   * PlayerStatsEntityMapper.
   */
  private static final class SingletonHolder {
    private static final PlayerStatsEntityMapperFactory instance = new PlayerStatsEntityMapperFactory();
  }
}
