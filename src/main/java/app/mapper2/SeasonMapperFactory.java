/*
 * Builds SeasonMapper with its no-argument constructor; the factory keeps no fields, so one lazily
 * created instance serves every create() call.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class SeasonMapperFactory implements Factory<SeasonMapper> {
  @Override
  public SeasonMapper get() {
    return newInstance();
  }

  public static SeasonMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeasonMapper newInstance() {
    return new SeasonMapper();
  }

  private static final class InstanceHolder {
    private static final SeasonMapperFactory INSTANCE = new SeasonMapperFactory();
  }
}
