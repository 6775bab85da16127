package app.mapper;

import com.daltafen.remote.mapper.ModuleMapper;
import com.daltafen.remote.mapper.RestaurantDetailsMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The Class RestaurantDetailsMapperFactory.
 */
public final class RestaurantDetailsMapperFactory implements Factory<RestaurantDetailsMapper> {
    /**
     * The module mapper provider.
     */
    private final Provider<ModuleMapper> moduleMapperProvider;

    /**
     * Instantiates a new restaurant details mapper factory.
     *
     * @param moduleMapperProvider the module mapper provider
     */
    public RestaurantDetailsMapperFactory(Provider<ModuleMapper> moduleMapperProvider) {
        // Keeps the provider unresolved; the ModuleMapper is requested only when get() runs, and a
        // null provider fails there.
        this.moduleMapperProvider = moduleMapperProvider;
    }

    /**
     * Creates a new RestaurantDetailsMapperFactory.
     *
     * @param moduleMapperProvider the module mapper provider
     * @return RestaurantDetailsMapperFactory
     */
    public static RestaurantDetailsMapperFactory create(Provider<ModuleMapper> moduleMapperProvider) {
        // Creates a new factory on each call rather than returning a shared one, since it depends
        // on the given provider.
        return new RestaurantDetailsMapperFactory(moduleMapperProvider);
    }

    /**
     * New instance restaurant details mapper.
     *
     * @param moduleMapper the module mapper
     * @return the restaurant details mapper
     */
    public static RestaurantDetailsMapper newInstance(ModuleMapper moduleMapper) {
        return new RestaurantDetailsMapper(moduleMapper);
    }

    @Override
    public RestaurantDetailsMapper get() {
        // Calls the provider again every time and builds a new RestaurantDetailsMapper around the
        // result; nothing is cached.
        return newInstance(moduleMapperProvider.get());
    }
}
