package app.mapper;

import com.daltafen.remote.mapper.ModuleMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The Class MediaMemberContentMapperFactory.
 */
public final class MediaMemberContentMapperFactory implements Factory<MediaMemberContentMapper> {
    /**
     * The module mapper provider.
     */
    private final Provider<ModuleMapper> moduleMapperProvider;

    /**
     * Instantiates a new media member content mapper factory.
     *
     * @param moduleMapperProvider the module mapper provider
     */
    public MediaMemberContentMapperFactory(Provider<ModuleMapper> moduleMapperProvider) {
        // Stores the provider without calling it. A null provider is accepted here and only fails
        // in get().
        this.moduleMapperProvider = moduleMapperProvider;
    }

    /**
     * Creates a new MediaMemberContentMapperFactory.
     *
     * @param moduleMapperProvider the module mapper provider
     * @return MediaMemberContentMapperFactory
     */
    public static MediaMemberContentMapperFactory create(Provider<ModuleMapper> moduleMapperProvider) {
        // Returns a distinct factory per call, bound to the given provider; there is no shared
        // instance.
        return new MediaMemberContentMapperFactory(moduleMapperProvider);
    }

    /**
     * New instance media member content mapper.
     *
     * @param moduleMapper the module mapper
     * @return the media member content mapper
     */
    public static MediaMemberContentMapper newInstance(ModuleMapper moduleMapper) {
        return new MediaMemberContentMapper(moduleMapper);
    }

    @Override
    public MediaMemberContentMapper get() {
        // Requests a ModuleMapper anew on each call and wraps it in a new
        // MediaMemberContentMapper; this factory caches neither.
        return newInstance(moduleMapperProvider.get());
    }
}
