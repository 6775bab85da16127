package app.mapper;

import com.daltafen.remote.mapper.ModuleMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The Class ModuleMapperHolderFactory.
 */
public final class ModuleMapperHolderFactory implements Factory<ModuleMapperHolder> {
    /**
     * The module mapper provider.
     */
    private final Provider<ModuleMapper> moduleMapperProvider;

    /**
     * Instantiates a new module mapper holder factory.
     *
     * @param moduleMapperProvider the module mapper provider
     */
    public ModuleMapperHolderFactory(Provider<ModuleMapper> moduleMapperProvider) {
        // Stores the provider as given; nothing is resolved and a null is not detected until
        // get().
        this.moduleMapperProvider = moduleMapperProvider;
    }

    /**
     * Creates a new ModuleMapperHolderFactory.
     *
     * @param moduleMapperProvider the module mapper provider
     * @return a new ModuleMapperHolderFactory
     */
    public static ModuleMapperHolderFactory create(Provider<ModuleMapper> moduleMapperProvider) {
        // Each call returns a separate factory bound to this provider; no instance is shared.
        return new ModuleMapperHolderFactory(moduleMapperProvider);
    }

    /**
     * New instance module mapper holder.
     *
     * @param moduleMapper the module mapper
     * @return the module mapper holder
     */
    public static ModuleMapperHolder newInstance(ModuleMapper moduleMapper) {
        return new ModuleMapperHolder(moduleMapper);
    }

    @Override
    public ModuleMapperHolder get() {
        // Resolves a ModuleMapper on every call and wraps it in a new ModuleMapperHolder, caching
        // neither.
        return newInstance(moduleMapperProvider.get());
    }
}
