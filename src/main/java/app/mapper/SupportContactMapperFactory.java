/*
 * Creates SupportContactMapper objects around a ModuleMapper. get() asks the stored provider for a
 * ModuleMapper on each call and builds a new mapper from it; newInstance() takes a ModuleMapper
 * the caller already holds.
 */
package app.mapper;

import com.daltafen.remote.mapper.ModuleMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating SupportContactMapper objects.
 */
public final class SupportContactMapperFactory implements Factory<SupportContactMapper> {
    private final Provider<ModuleMapper> moduleMapperProvider;

    public SupportContactMapperFactory(final Provider<ModuleMapper> moduleMapperProvider) {
        this.moduleMapperProvider = moduleMapperProvider;
    }

    /**
     * No instance is kept between calls; a provider exception propagates and no mapper is built.
     */
    @Override public SupportContactMapper get() {
        return newInstance(moduleMapperProvider.get());
    }

    public static SupportContactMapperFactory create(final Provider<ModuleMapper> moduleMapperProvider) {
        return new SupportContactMapperFactory(moduleMapperProvider);
    }

    public static SupportContactMapper newInstance(final ModuleMapper moduleMapper) {
        return new SupportContactMapper(moduleMapper);
    }
}
