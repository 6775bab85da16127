/*
 * Builds EventMapper with no arguments; EventMapper is also one of the three dependencies
 * VenueOrdersMapperFactory passes into VenueOrdersMapper.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class EventMapperFactory implements Factory<EventMapper> {
  @Override
  public EventMapper get() {
    return newInstance();
  }

  public static EventMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventMapper newInstance() {
    return new EventMapper();
  }

  private static final class InstanceHolder {
    private static final EventMapperFactory INSTANCE = new EventMapperFactory();
  }
}
