package app.mapper;

import com.daltafen.cache.mapper.HomeFeedModuleMapper;

import dagger.internal.Factory;

/**
 * A factory for creating HomeFeedModuleMapper objects.
 */
public final class ModuleCacheMapperFactory implements Factory<HomeFeedModuleMapper> {
    /**
     * Each call builds a fresh HomeFeedModuleMapper; instances are never shared.
     */
    @Override public HomeFeedModuleMapper get() {
        return newInstance();
    }

    public static ModuleCacheMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static HomeFeedModuleMapper newInstance() {
        return new HomeFeedModuleMapper();
    }

    private static final class InstanceHolder {
        /**
         * The holder class defers creation until getInstance is first called.
         */
        private static final ModuleCacheMapperFactory INSTANCE = new ModuleCacheMapperFactory();
    }
}
