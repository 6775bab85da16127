/*
 * Provides AwardsMapper for injection; the factory itself keeps no state, so create() returns one
 * shared instance, and get() constructs a new mapper on each call.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class AwardsMapperFactory implements Factory<AwardsMapper> {
  @Override
  public AwardsMapper get() {
    return newInstance();
  }

  public static AwardsMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AwardsMapper newInstance() {
    return new AwardsMapper();
  }

  private static final class InstanceHolder {
    private static final AwardsMapperFactory INSTANCE = new AwardsMapperFactory();
  }
}
