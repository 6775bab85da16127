/*
 * Dagger factory for ExploreThriveCityEntityMapper; create returns the one shared factory, and get
 * and newInstance each construct a new mapper.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class ExploreThriveCityEntityMapperFactory implements Factory<ExploreThriveCityEntityMapper> {
  @Override
  public ExploreThriveCityEntityMapper get() {
    return newInstance();
  }

  public static ExploreThriveCityEntityMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExploreThriveCityEntityMapper newInstance() {
    return new ExploreThriveCityEntityMapper();
  }

  /**
   * The JVM builds this holder's instance on the first create call.
   */
  private static final class InstanceHolder {
    private static final ExploreThriveCityEntityMapperFactory INSTANCE = new ExploreThriveCityEntityMapperFactory();
  }
}
