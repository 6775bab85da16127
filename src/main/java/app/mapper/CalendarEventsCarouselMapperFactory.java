package app.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating CalendarEventsCarouselMapper objects.
 */
public final class CalendarEventsCarouselMapperFactory implements Factory<CalendarEventsCarouselMapper> {
    private final Provider<CalendarEventMapper> calendarEventsMapperProvider;

    public CalendarEventsCarouselMapperFactory(final Provider<CalendarEventMapper> calendarEventsMapperProvider) {
        this.calendarEventsMapperProvider = calendarEventsMapperProvider;
    }

    /**
     * Fetches a CalendarEventMapper from the provider on every call and wraps it in a new
     * carousel mapper.
     */
    @Override public CalendarEventsCarouselMapper get() {
        return newInstance(calendarEventsMapperProvider.get());
    }

    /**
     * Does the same as the constructor; no provider is called yet.
     */
    public static CalendarEventsCarouselMapperFactory create(
            final Provider<CalendarEventMapper> calendarEventsMapperProvider) {
        return new CalendarEventsCarouselMapperFactory(calendarEventsMapperProvider);
    }

    /**
     * Takes the mapper directly and bypasses any provider.
     */
    public static CalendarEventsCarouselMapper newInstance(final CalendarEventMapper calendarEventsMapper) {
        return new CalendarEventsCarouselMapper(calendarEventsMapper);
    }
}
