package app.mapper;

import dagger.internal.Factory;

/**
 * The Class FavoritePlayerMapperFactory.
 */
public final class FavoritePlayerMapperFactory implements Factory<FavoritePlayerMapper> {
    /**
     * Get an instance of the factory.
     *
     * @return the factory instance
     */
    public static FavoritePlayerMapperFactory getInstance() {
        // Holder's field is initialised on first access, giving one lazily created factory.
        return FavoritePlayerMapperFactory.Holder.instance;
    }

    /**
     * New instance favorite player mapper.
     *
     * @return the favorite player mapper
     */
    public static FavoritePlayerMapper newInstance() {
        return new FavoritePlayerMapper();
    }

    /**
     * Returns a fresh FavoritePlayerMapper each call; only the factory is shared.
     */
    @Override
    public FavoritePlayerMapper get() {
        return newInstance();
    }

    /**
     * The Class Holder.
     */
    private static final class Holder {
        /**
         * The Constant instance.
         */
        private static final FavoritePlayerMapperFactory instance = new FavoritePlayerMapperFactory();
    }
}
