/*
 * Builds HomeTrayMapper objects from a ParkingGarageOrderMapper, a CalendarEventMapper and a
 * FoodBevMapper. The three providers are fixed at construction; each get() asks them in that order
 * and passes the results to newInstance(), so every call gives a new HomeTrayMapper.
 */
package app.mapper;

import com.daltafen.remote.model.ParkingGarageOrderMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating HomeTrayMapper objects.
 */
public final class MediaMemberContentRepositoryFactory implements Factory<HomeTrayMapper> {
    /**
     * Final provider fields, each set once by the constructor and read only in get().
     */
    private final Provider<ParkingGarageOrderMapper> parkingGarageOrderMapperProvider;

    private final Provider<CalendarEventMapper> calendarEventsMapperProvider;

    private final Provider<FoodBevMapper> foodBevMapperProvider;

    public MediaMemberContentRepositoryFactory(
            final Provider<ParkingGarageOrderMapper> parkingGarageOrderMapperProvider,
            final Provider<CalendarEventMapper> calendarEventsMapperProvider,
            final Provider<FoodBevMapper> foodBevMapperProvider) {
        this.parkingGarageOrderMapperProvider = parkingGarageOrderMapperProvider;
        this.calendarEventsMapperProvider = calendarEventsMapperProvider;
        this.foodBevMapperProvider = foodBevMapperProvider;
    }

    /**
     * Java evaluates the three arguments left to right, so a failure in the calendar provider ends
     * the call before the FoodBevMapper provider runs.
     */
    @Override public HomeTrayMapper get() {
        return newInstance(parkingGarageOrderMapperProvider.get(), calendarEventsMapperProvider.get(),
                foodBevMapperProvider.get());
    }

    public static MediaMemberContentRepositoryFactory create(
            final Provider<ParkingGarageOrderMapper> parkingGarageOrderMapperProvider,
            final Provider<CalendarEventMapper> calendarEventsMapperProvider,
            final Provider<FoodBevMapper> foodBevMapperProvider) {
        // create() only adds a static entry point; it behaves the same as calling the constructor.
        return new MediaMemberContentRepositoryFactory(parkingGarageOrderMapperProvider,
                calendarEventsMapperProvider, foodBevMapperProvider);
    }

    /**
     * Bypasses the providers; the arguments go straight to the HomeTrayMapper
     * constructor in this order.
     */
    public static HomeTrayMapper newInstance(final ParkingGarageOrderMapper parkingGarageOrderMapper,
            final CalendarEventMapper calendarEventsMapper,
            final FoodBevMapper foodBevMapper) {
        return new HomeTrayMapper(parkingGarageOrderMapper, calendarEventsMapper, foodBevMapper);
    }
}
