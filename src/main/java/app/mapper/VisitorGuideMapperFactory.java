package app.mapper;

import dagger.internal.Factory;

/**
 * The Class VisitorGuideMapperFactory.
 */
public final class VisitorGuideMapperFactory implements Factory<VisitorGuideMapper> {
    /**
     * Get an instance of the factory.
     *
     * @return the factory instance
     */
    public static VisitorGuideMapperFactory getInstance() {
        // Holder defers creating the factory until the first call and creates it only once, under
        // the JVM's class-initialisation guarantee.
        return VisitorGuideMapperFactory.Holder.instance;
    }

    /**
     * New instance visitor guide mapper.
     *
     * @return the visitor guide mapper
     */
    public static VisitorGuideMapper newInstance() {
        return new VisitorGuideMapper();
    }

    /**
     * Returns a new VisitorGuideMapper each time; callers never share one through this method.
     */
    @Override
    public VisitorGuideMapper get() {
        return newInstance();
    }

    /**
     * The Class Holder.
     */
    private static final class Holder {
        /**
         * The Constant instance.
         */
        private static final VisitorGuideMapperFactory instance = new VisitorGuideMapperFactory();
    }
}
