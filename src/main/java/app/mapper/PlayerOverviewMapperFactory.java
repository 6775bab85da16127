/*
 * Creates PlayerOverviewMapper objects around a ModuleMapper. get() asks the stored provider for a
 * ModuleMapper each time and builds a new mapper from it; newInstance() does the same from a
 * mapper the caller supplies.
 */
package app.mapper;

import com.daltafen.remote.mapper.ModuleMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating PlayerOverviewMapper objects.
 */
public final class PlayerOverviewMapperFactory implements Factory<PlayerOverviewMapper> {
    private final Provider<ModuleMapper> moduleMapperProvider;

    public PlayerOverviewMapperFactory(final Provider<ModuleMapper> moduleMapperProvider) {
        this.moduleMapperProvider = moduleMapperProvider;
    }

    /**
     * Nothing is cached here; each call returns a separate PlayerOverviewMapper, and a provider
     * exception propagates unchanged.
     */
    @Override public PlayerOverviewMapper get() {
        return newInstance(moduleMapperProvider.get());
    }

    public static PlayerOverviewMapperFactory create(final Provider<ModuleMapper> moduleMapperProvider) {
        return new PlayerOverviewMapperFactory(moduleMapperProvider);
    }

    public static PlayerOverviewMapper newInstance(final ModuleMapper moduleMapper) {
        return new PlayerOverviewMapper(moduleMapper);
    }
}
