package app.mapper;

import com.daltafen.remote.mapper.ModuleMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory that creates instances of {@link TeamAboutMapper}.
 */
public final class TeamAboutMapperFactory implements Factory<TeamAboutMapper> {
    /**
     * The module mapper provider.
     */
    private final Provider<ModuleMapper> moduleMapperProvider;

    /**
     * Instantiates a new team about mapper factory.
     *
     * @param moduleMapperProvider the module mapper provider
     */
    public TeamAboutMapperFactory(Provider<ModuleMapper> moduleMapperProvider) {
        // Only stores the provider; no ModuleMapper is requested until get() runs.
        this.moduleMapperProvider = moduleMapperProvider;
    }

    /**
     * Creates the factory.
     *
     * @param moduleMapperProvider the module mapper provider
     * @return the team about mapper factory
     */
    public static TeamAboutMapperFactory create(Provider<ModuleMapper> moduleMapperProvider) {
        // Each call yields a separate factory; there is no shared instance.
        return new TeamAboutMapperFactory(moduleMapperProvider);
    }

    /**
     * New instance team about mapper.
     *
     * @param moduleMapper the module mapper
     * @return the team about mapper
     */
    public static TeamAboutMapper newInstance(ModuleMapper moduleMapper) {
        return new TeamAboutMapper(moduleMapper);
    }

    /**
     * Requests a ModuleMapper on every call and wraps it in a new TeamAboutMapper. This factory
     * caches neither object.
     */
    @Override
    public TeamAboutMapper get() {
        return newInstance(moduleMapperProvider.get());
    }
}
