/*
 * Returns new ScheduleItemMapper objects, which need no dependencies, through one factory instance
 * shared by all callers.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class ScheduleItemMapperFactory implements Factory<ScheduleItemMapper> {
  public static ScheduleItemMapperFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static ScheduleItemMapper newInstance() {
    return new ScheduleItemMapper();
  }

  @Override
  public ScheduleItemMapper get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    /**
     * This is created on first use of getInstance(); JVM class initialization makes this both lazy
     * and free of duplicate factories.
     */
    private static final ScheduleItemMapperFactory instance = new ScheduleItemMapperFactory();
  }
}
