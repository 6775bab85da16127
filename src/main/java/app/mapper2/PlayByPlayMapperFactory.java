/*
 * Creates PlayByPlayMapper objects with no injected dependencies, through one factory instance
 * reached via getInstance().
 */
package app.mapper2;

import dagger.internal.Factory;

public final class PlayByPlayMapperFactory implements Factory<PlayByPlayMapper> {
  /**
   * No provider state is stored, so one shared factory is enough; each get() still returns a new
   * PlayByPlayMapper.
   */
  public static PlayByPlayMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static PlayByPlayMapper newInstance() {
    return new PlayByPlayMapper();
  }

  @Override
  public PlayByPlayMapper get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final PlayByPlayMapperFactory instance = new PlayByPlayMapperFactory();
  }
}
