package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating MelmeTixEventMapper objects.
 */
public final class MelmeTixEventMapperFactory implements Factory<MelmeTixEventMapper> {
    /**
     * Each call builds a new MelmeTixEventMapper; no instance is kept.
     */
    @Override public MelmeTixEventMapper get() {
        return newInstance();
    }

    public static MelmeTixEventMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static MelmeTixEventMapper newInstance() {
        return new MelmeTixEventMapper();
    }

    private static final class InstanceHolder {
        /**
         * Created once, the first time getInstance runs.
         */
        private static final MelmeTixEventMapperFactory INSTANCE = new MelmeTixEventMapperFactory();
    }
}
