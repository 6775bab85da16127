/*
 * Supplies VimeoVideoModuleMapper objects: get() forwards to newInstance(), so every call
 * constructs a distinct mapper, and getInstance() returns one lazily created factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating VimeoVideoModuleMapper objects.
 */
public final class VimeoVideoModuleMapperFactory implements Factory<VimeoVideoModuleMapper> {
    @Override public VimeoVideoModuleMapper get() {
        return newInstance();
    }

    public static VimeoVideoModuleMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static VimeoVideoModuleMapper newInstance() {
        return new VimeoVideoModuleMapper();
    }

    /**
     * INSTANCE is initialized once, on the first access to this holder.
     */
    private static final class InstanceHolder {
        private static final VimeoVideoModuleMapperFactory INSTANCE = new VimeoVideoModuleMapperFactory();
    }
}
