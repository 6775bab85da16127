/*
 * Supplies MediaMapper objects built with no arguments; create() returns a single factory from
 * InstanceHolder, and each get() yields a separate mapper.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class MediaMapperFactory implements Factory<MediaMapper> {
  @Override
  public MediaMapper get() {
    return newInstance();
  }

  public static MediaMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaMapper newInstance() {
    return new MediaMapper();
  }

  private static final class InstanceHolder {
    private static final MediaMapperFactory INSTANCE = new MediaMapperFactory();
  }
}
