package app.mapper;

import dagger.internal.Factory;

/**
 * The Class BoxScoreMapperFactory.
 */
public final class BoxScoreMapperFactory implements Factory<BoxScoreMapper> {
    /**
     * Get an instance of the factory.
     *
     * @return the factory instance
     */
    public static BoxScoreMapperFactory getInstance() {
        // The shared factory lives in Holder, which the JVM initialises once, on first use.
        return BoxScoreMapperFactory.Holder.instance;
    }

    /**
     * New instance box score mapper.
     *
     * @return the box score mapper
     */
    public static BoxScoreMapper newInstance() {
        return new BoxScoreMapper();
    }

    /**
     * No caching: each call returns a newly constructed BoxScoreMapper.
     */
    @Override
    public BoxScoreMapper get() {
        return newInstance();
    }

    /**
     * The Class Holder.
     */
    private static final class Holder {
        /**
         * The Constant instance.
         */
        private static final BoxScoreMapperFactory instance = new BoxScoreMapperFactory();
    }
}
