package app.mapper;

import com.daltafen.remote.mapper.PromotionImageMapper;

import dagger.internal.Factory;

/**
 * The Class SingletonDataMapperFactory.
 */
public final class SingletonDataMapperFactory implements Factory<PromotionImageMapper> {
    /**
     * Get an instance of the factory.
     *
     * @return the factory instance
     */
    public static SingletonDataMapperFactory getInstance() {
        // Holder creates one shared factory on first call; class initialisation guarantees it is
        // built once even under concurrent calls.
        return SingletonDataMapperFactory.Holder.instance;
    }

    /**
     * New instance promotion image mapper.
     *
     * @return the promotion image mapper
     */
    public static PromotionImageMapper newInstance() {
        return new PromotionImageMapper();
    }

    /**
     * Produces a PromotionImageMapper, not a type named after this factory. Each call constructs a
     * new one.
     */
    @Override
    public PromotionImageMapper get() {
        return newInstance();
    }

    /**
     * The Class Holder.
     */
    private static final class Holder {
        /**
         * The Constant instance.
         */
        private static final SingletonDataMapperFactory instance = new SingletonDataMapperFactory();
    }
}
