/*
 * Supplies RetailStoreDetailsMapper objects from the remote mapper package, each built around a
 * ModuleMapper. The provider given to the constructor or to create() is asked on every get(), and
 * newInstance() lets a caller pass the ModuleMapper directly.
 */
package app.mapper;

import com.daltafen.remote.mapper.ModuleMapper;
import com.daltafen.remote.mapper.RetailStoreDetailsMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating RetailStoreDetailsMapper objects.
 */
public final class RetailStoreDetailsMapperFactory implements Factory<RetailStoreDetailsMapper> {
    private final Provider<ModuleMapper> moduleMapperProvider;

    public RetailStoreDetailsMapperFactory(final Provider<ModuleMapper> moduleMapperProvider) {
        this.moduleMapperProvider = moduleMapperProvider;
    }

    /**
     * Whether successive mappers share one ModuleMapper depends only on the provider; this method
     * builds a new RetailStoreDetailsMapper on each call.
     */
    @Override public RetailStoreDetailsMapper get() {
        return newInstance(moduleMapperProvider.get());
    }

    public static RetailStoreDetailsMapperFactory create(final Provider<ModuleMapper> moduleMapperProvider) {
        return new RetailStoreDetailsMapperFactory(moduleMapperProvider);
    }

    public static RetailStoreDetailsMapper newInstance(final ModuleMapper moduleMapper) {
        return new RetailStoreDetailsMapper(moduleMapper);
    }
}
