/*
 * Creates SeasonsMapper, a type distinct from SeasonMapper, using a no-argument constructor;
 * create() shares one factory and get() makes a new mapper each call.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class SeasonsMapperFactory implements Factory<SeasonsMapper> {
  @Override
  public SeasonsMapper get() {
    return newInstance();
  }

  public static SeasonsMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeasonsMapper newInstance() {
    return new SeasonsMapper();
  }

  private static final class InstanceHolder {
    private static final SeasonsMapperFactory INSTANCE = new SeasonsMapperFactory();
  }
}
