/*
 * Creates StatsMapper instances with no arguments, a new one per get(), from a factory that
 * create() shares across all callers.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class StatsMapperFactory implements Factory<StatsMapper> {
  @Override
  public StatsMapper get() {
    return newInstance();
  }

  public static StatsMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatsMapper newInstance() {
    return new StatsMapper();
  }

  private static final class InstanceHolder {
    private static final StatsMapperFactory INSTANCE = new StatsMapperFactory();
  }
}
