/*
 * Supplies TimeMapper, the first of the nine inputs MapperFactory passes to ContentItemMapper;
 * each get() here builds a new one with no arguments.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class TimeMapperFactory implements Factory<TimeMapper> {
  @Override
  public TimeMapper get() {
    return newInstance();
  }

  public static TimeMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeMapper newInstance() {
    return new TimeMapper();
  }

  private static final class InstanceHolder {
    private static final TimeMapperFactory INSTANCE = new TimeMapperFactory();
  }
}
