package app.mapper;

import com.daltafen.remote.mapper.ModuleMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating HomeMapper objects.
 */
public final class GamePlayByPlayFactory implements Factory<HomeMapper> {
    private final Provider<ModuleMapper> moduleMapperProvider;

    public GamePlayByPlayFactory(final Provider<ModuleMapper> moduleMapperProvider) {
        this.moduleMapperProvider = moduleMapperProvider;
    }

    /**
     * Calls the provider each time, so every HomeMapper gets the ModuleMapper the provider
     * returns at that moment.
     */
    @Override public HomeMapper get() {
        return newInstance(moduleMapperProvider.get());
    }

    public static GamePlayByPlayFactory create(final Provider<ModuleMapper> moduleMapperProvider) {
        return new GamePlayByPlayFactory(moduleMapperProvider);
    }

    /**
     * Builds directly from a given ModuleMapper, without a provider.
     */
    public static HomeMapper newInstance(final ModuleMapper moduleMapper) {
        return new HomeMapper(moduleMapper);
    }
}
