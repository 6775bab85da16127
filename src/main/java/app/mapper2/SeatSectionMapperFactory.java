/*
 * Provides SeatSectionMapper objects, built without arguments, through a single factory created
 * lazily on first request.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class SeatSectionMapperFactory implements Factory<SeatSectionMapper> {
  /**
   * No constructor arguments or state are held, so every caller can share this one factory; each
   * get() still yields a new mapper.
   */
  public static SeatSectionMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static SeatSectionMapper newInstance() {
    return new SeatSectionMapper();
  }

  @Override
  public SeatSectionMapper get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final SeatSectionMapperFactory instance = new SeatSectionMapperFactory();
  }
}
