package app.mapper;

import com.daltafen.remote.model.ParkingGarageOrderMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating MediaMemberContentRepository objects.
 */
public final class MediaMemberContentRepositoryFactory implements Factory<MediaMemberContentRepository> {
    /**
     * Only the providers are stored; each dependency is fetched when get() is called.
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
     * Calls all three providers on every call and builds a new repository each time. A null
     * provider fails here with NullPointerException.
     */
    @Override public MediaMemberContentRepository get() {
        return newInstance(parkingGarageOrderMapperProvider.get(), calendarEventsMapperProvider.get(),
                foodBevMapperProvider.get());
    }

    /**
     * Does the same as the constructor; it serves as a static entry point.
     */
    public static MediaMemberContentRepositoryFactory create(
            final Provider<ParkingGarageOrderMapper> parkingGarageOrderMapperProvider,
            final Provider<CalendarEventMapper> calendarEventsMapperProvider,
            final Provider<FoodBevMapper> foodBevMapperProvider) {
        return new MediaMemberContentRepositoryFactory(parkingGarageOrderMapperProvider,
                calendarEventsMapperProvider, foodBevMapperProvider);
    }

    /**
     * Bypasses the providers; the arguments go straight to the MediaMemberContentRepository
     * constructor in this order.
     */
    public static MediaMemberContentRepository newInstance(final ParkingGarageOrderMapper parkingGarageOrderMapper,
            final CalendarEventMapper calendarEventsMapper,
            final FoodBevMapper foodBevMapper) {
        return new MediaMemberContentRepository(parkingGarageOrderMapper, calendarEventsMapper, foodBevMapper);
    }
}
