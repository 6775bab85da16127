package app.mapper2;

import dagger.internal.Factory;

public final class ScheduleMapper2Factory implements Factory<ScheduleMapper2> {
  @Override
  public ScheduleMapper2 get() {
    return newInstance();
  }

  public static ScheduleMapper2Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleMapper2 newInstance() {
    return new ScheduleMapper2();
  }

  /**
   * Holder class delays creating the shared factory until create() first runs; class init is
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final ScheduleMapper2Factory INSTANCE = new ScheduleMapper2Factory();
  }
}
