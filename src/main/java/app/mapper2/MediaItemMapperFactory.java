/*
 * Returns a new MediaItemMapper from each get() call, using a dependency-free constructor and a
 * single shared factory.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class MediaItemMapperFactory implements Factory<MediaItemMapper> {
  public static MediaItemMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static MediaItemMapper newInstance() {
    return new MediaItemMapper();
  }

  @Override
  public MediaItemMapper get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    /**
     * This instance is created on first access through getInstance(); class initialization
     * guarantees only one exists.
     */
    private static final MediaItemMapperFactory instance = new MediaItemMapperFactory();
  }
}
