/*
 * Provides FavoritePlayersMapper objects: each get() or newInstance() call builds a separate
 * mapper, while getInstance() returns one factory created on demand.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating FavoritePlayersMapper objects.
 */
public final class FavoritePlayersMapperFactory implements Factory<FavoritePlayersMapper> {
    @Override public FavoritePlayersMapper get() {
        return newInstance();
    }

    public static FavoritePlayersMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FavoritePlayersMapper newInstance() {
        return new FavoritePlayersMapper();
    }

    /**
     * INSTANCE is built the first time this nested class is touched, which only getInstance()
     * does.
     */
    private static final class InstanceHolder {
        private static final FavoritePlayersMapperFactory INSTANCE = new FavoritePlayersMapperFactory();
    }
}
