/*
 * Assembles VenueOrdersMapper from three mappers, EventFeedMapper, EventMapper and
 * FoodOrderMapper, each held as a Provider. get() resolves all three at call time and passes them
 * in constructor order to newInstance(), so every call produces a new VenueOrdersMapper.
 */
package app.mapper2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VenueOrdersMapperFactory implements Factory<VenueOrdersMapper> {
  private final Provider<EventFeedMapper> eventFeedMapperProvider;

  private final Provider<EventMapper> eventMapperProvider;

  private final Provider<FoodOrderMapper> foodOrderMapperProvider;

  public VenueOrdersMapperFactory(Provider<EventFeedMapper> eventFeedMapperProvider,
      Provider<EventMapper> eventMapperProvider,
      Provider<FoodOrderMapper> foodOrderMapperProvider) {
    this.eventFeedMapperProvider = eventFeedMapperProvider;
    this.eventMapperProvider = eventMapperProvider;
    this.foodOrderMapperProvider = foodOrderMapperProvider;
  }

  @Override
  public VenueOrdersMapper get() {
    // Providers are asked in the same order as the constructor's parameters; whether dependency
    // instances are shared between calls depends on their bindings.
    return newInstance(eventFeedMapperProvider.get(), eventMapperProvider.get(), foodOrderMapperProvider.get());
  }

  /**
   * Returns a new factory per call wrapping the three providers.
   */
  public static VenueOrdersMapperFactory create(Provider<EventFeedMapper> eventFeedMapperProvider,
      Provider<EventMapper> eventMapperProvider, Provider<FoodOrderMapper> foodOrderMapperProvider) {
    return new VenueOrdersMapperFactory(eventFeedMapperProvider, eventMapperProvider, foodOrderMapperProvider);
  }

  public static VenueOrdersMapper newInstance(EventFeedMapper eventFeedMapper,
      EventMapper eventMapper, FoodOrderMapper foodOrderMapper) {
    return new VenueOrdersMapper(eventFeedMapper, eventMapper, foodOrderMapper);
  }
}
