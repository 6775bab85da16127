/*
 * Hands out EventDetailsMapper objects built with their no-argument constructor, a new one per
 * get() or newInstance() call; getInstance() always returns the same factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating EventDetailsMapper objects.
 */
public final class EventDetailsMapperFactory implements Factory<EventDetailsMapper> {
    @Override public EventDetailsMapper get() {
        return newInstance();
    }

    public static EventDetailsMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static EventDetailsMapper newInstance() {
        return new EventDetailsMapper();
    }

    /**
     * The holder delays building INSTANCE until getInstance() first runs.
     */
    private static final class InstanceHolder {
        private static final EventDetailsMapperFactory INSTANCE = new EventDetailsMapperFactory();
    }
}
