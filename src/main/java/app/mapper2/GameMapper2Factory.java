package app.mapper2;

import dagger.internal.Factory;

public final class GameMapper2Factory implements Factory<GameMapper2> {
  public static GameMapper2Factory getInstance() {
    return SingletonHolder.instance;
  }

  public static GameMapper2 newInstance() {
    return new GameMapper2();
  }

  @Override
  public GameMapper2 get() {
    return newInstance();
  }

  /**
   * One shared factory, created on first use; each get makes a new GameMapper2.
   */
  private static final class SingletonHolder {
    private static final GameMapper2Factory instance = new GameMapper2Factory();
  }
}
