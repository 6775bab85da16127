/*
 * Builds CalendarEventsListMapper objects for Dagger, each wrapping an EventFeedMapper. get() asks
 * the stored provider for the dependency on every call and returns a new mapper. newInstance does
 * the same construction from a dependency the caller passes in.
 */
package app.mapper2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CalendarEventsListMapperFactory implements Factory<CalendarEventsListMapper> {
  private final Provider<EventFeedMapper> provider;

  public CalendarEventsListMapperFactory(Provider<EventFeedMapper> provider) {
    this.provider = provider;
  }

  public static CalendarEventsListMapperFactory create(Provider<EventFeedMapper> provider) {
    return new CalendarEventsListMapperFactory(provider);
  }

  public static CalendarEventsListMapper newInstance(EventFeedMapper eventFeedMapper) {
    return new CalendarEventsListMapper(eventFeedMapper);
  }

  @Override
  public CalendarEventsListMapper get() {
    return newInstance(provider.get());
  }
}
