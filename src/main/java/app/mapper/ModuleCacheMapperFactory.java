package app.mapper;

import theme2.ModuleCacheMapper;

import dagger.internal.Factory;

/**
 * A factory for creating ModuleCacheMapper objects.
 */
public final class ModuleCacheMapperFactory implements Factory<ModuleCacheMapper> {
    /**
     * Each call builds a fresh ModuleCacheMapper; instances are never shared.
     */
    @Override public ModuleCacheMapper get() {
        return newInstance();
    }

    public static ModuleCacheMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ModuleCacheMapper newInstance() {
        return new ModuleCacheMapper();
    }

    private static final class InstanceHolder {
        /**
         * The holder class defers creation until getInstance is first called.
         */
        private static final ModuleCacheMapperFactory INSTANCE = new ModuleCacheMapperFactory();
    }
}
