/*
 * Supplies GameMapper objects; get() and newInstance() are equivalent, each constructing a new
 * GameMapper, while create() returns a single lazily initialized factory.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class GameMapperFactory implements Factory<GameMapper> {
  @Override
  public GameMapper get() {
    return newInstance();
  }

  public static GameMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameMapper newInstance() {
    return new GameMapper();
  }

  private static final class InstanceHolder {
    private static final GameMapperFactory INSTANCE = new GameMapperFactory();
  }
}
