package app.mapper;

import com.daltafen.remote.mapper.ModuleMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating GamePlayByPlay objects.
 */
public final class GamePlayByPlayFactory implements Factory<GamePlayByPlay> {
    private final Provider<ModuleMapper> moduleMapperProvider;

    public GamePlayByPlayFactory(final Provider<ModuleMapper> moduleMapperProvider) {
        this.moduleMapperProvider = moduleMapperProvider;
    }

    /**
     * Calls the provider each time, so every GamePlayByPlay gets the ModuleMapper the provider
     * returns at that moment.
     */
    @Override public GamePlayByPlay get() {
        return newInstance(moduleMapperProvider.get());
    }

    public static GamePlayByPlayFactory create(final Provider<ModuleMapper> moduleMapperProvider) {
        return new GamePlayByPlayFactory(moduleMapperProvider);
    }

    /**
     * Builds directly from a given ModuleMapper, without a provider.
     */
    public static GamePlayByPlay newInstance(final ModuleMapper moduleMapper) {
        return new GamePlayByPlay(moduleMapper);
    }
}
