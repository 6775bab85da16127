package app.mapper2;

import dagger.internal.Factory;

public final class GameScoreMapperFactory implements Factory<GameScoreMapper> {
  public static GameScoreMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static GameScoreMapper newInstance() {
    return new GameScoreMapper();
  }

  @Override
  public GameScoreMapper get() {
    return newInstance();
  }

  /**
   * One shared factory, created on first use; each get makes a new GameScoreMapper.
   */
  private static final class SingletonHolder {
    private static final GameScoreMapperFactory instance = new GameScoreMapperFactory();
  }
}
