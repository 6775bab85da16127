/*
 * Supplies ScheduleMapper instances without dependencies; create() returns the one factory kept in
 * InstanceHolder, and get() delegates to newInstance() for a fresh mapper.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class ScheduleMapperFactory implements Factory<ScheduleMapper> {
  @Override
  public ScheduleMapper get() {
    return newInstance();
  }

  public static ScheduleMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleMapper newInstance() {
    return new ScheduleMapper();
  }

  private static final class InstanceHolder {
    private static final ScheduleMapperFactory INSTANCE = new ScheduleMapperFactory();
  }
}
