/*
 * Supplies ParkingGaragesMapper objects to Dagger; get and newInstance each build a new mapper,
 * while create returns the single shared factory.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class ParkingGaragesMapperFactory implements Factory<ParkingGaragesMapper> {
  @Override
  public ParkingGaragesMapper get() {
    return newInstance();
  }

  public static ParkingGaragesMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParkingGaragesMapper newInstance() {
    return new ParkingGaragesMapper();
  }

  /**
   * Initialized only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final ParkingGaragesMapperFactory INSTANCE = new ParkingGaragesMapperFactory();
  }
}
