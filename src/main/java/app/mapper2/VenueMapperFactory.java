/*
 * Provides VenueMapper with no dependencies, a new one per get(); VenueMapper is the last argument
 * MapperFactory passes to ContentItemMapper.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class VenueMapperFactory implements Factory<VenueMapper> {
  @Override
  public VenueMapper get() {
    return newInstance();
  }

  public static VenueMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VenueMapper newInstance() {
    return new VenueMapper();
  }

  private static final class InstanceHolder {
    private static final VenueMapperFactory INSTANCE = new VenueMapperFactory();
  }
}
