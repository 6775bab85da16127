/*
 * Provides ContentMapper with no dependencies; since the factory holds no state, one holder-backed
 * instance serves all create() calls, while each get() makes a new mapper.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class ContentMapperFactory implements Factory<ContentMapper> {
  @Override
  public ContentMapper get() {
    return newInstance();
  }

  public static ContentMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentMapper newInstance() {
    return new ContentMapper();
  }

  private static final class InstanceHolder {
    private static final ContentMapperFactory INSTANCE = new ContentMapperFactory();
  }
}
