package app.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating ArenaMenuMapper objects.
 */
public final class ArenaMenuMapperFactory implements Factory<ArenaMenuMapper> {
    private final Provider<GamePlayByPlay> gamePlayByPlayProvider;

    public ArenaMenuMapperFactory(final Provider<GamePlayByPlay> gamePlayByPlayProvider) {
        this.gamePlayByPlayProvider = gamePlayByPlayProvider;
    }

    /**
     * Fetches a GamePlayByPlay from the provider on every call and builds a new ArenaMenuMapper
     * around it.
     */
    @Override public ArenaMenuMapper get() {
        return newInstance(gamePlayByPlayProvider.get());
    }

    public static ArenaMenuMapperFactory create(final Provider<GamePlayByPlay> gamePlayByPlayProvider) {
        return new ArenaMenuMapperFactory(gamePlayByPlayProvider);
    }

    /**
     * Takes the GamePlayByPlay directly; no provider is involved.
     */
    public static ArenaMenuMapper newInstance(final GamePlayByPlay gamePlayByPlay) {
        return new ArenaMenuMapper(gamePlayByPlay);
    }
}
