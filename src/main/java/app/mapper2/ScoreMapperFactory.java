/*
 * Produces ScoreMapper objects; get() and the static newInstance() both construct a new mapper,
 * and create() returns a single shared factory.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class ScoreMapperFactory implements Factory<ScoreMapper> {
  @Override
  public ScoreMapper get() {
    return newInstance();
  }

  public static ScoreMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScoreMapper newInstance() {
    return new ScoreMapper();
  }

  private static final class InstanceHolder {
    private static final ScoreMapperFactory INSTANCE = new ScoreMapperFactory();
  }
}
