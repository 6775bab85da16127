/*
 * Supplies EventDetailMapper objects, each get() building a new one; EventDetailMapper is also one
 * of the inputs MapperFactory passes to ContentItemMapper.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class EventDetailMapperFactory implements Factory<EventDetailMapper> {
  @Override
  public EventDetailMapper get() {
    return newInstance();
  }

  public static EventDetailMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventDetailMapper newInstance() {
    return new EventDetailMapper();
  }

  private static final class InstanceHolder {
    private static final EventDetailMapperFactory INSTANCE = new EventDetailMapperFactory();
  }
}
