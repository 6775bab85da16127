package app.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating ArenaMenuMapper objects.
 */
public final class ArenaMenuMapperFactory implements Factory<ArenaMenuMapper> {
    private final Provider<HomeMapper> gamePlayByPlayProvider;

    public ArenaMenuMapperFactory(final Provider<HomeMapper> gamePlayByPlayProvider) {
        this.gamePlayByPlayProvider = gamePlayByPlayProvider;
    }

    /**
     * Fetches a HomeMapper from the provider on every call and builds a new ArenaMenuMapper
     * around it.
     */
    @Override public ArenaMenuMapper get() {
        return newInstance(gamePlayByPlayProvider.get());
    }

    public static ArenaMenuMapperFactory create(final Provider<HomeMapper> gamePlayByPlayProvider) {
        return new ArenaMenuMapperFactory(gamePlayByPlayProvider);
    }

    /**
     * Takes the HomeMapper directly; no provider is involved.
     */
    public static ArenaMenuMapper newInstance(final HomeMapper gamePlayByPlay) {
        return new ArenaMenuMapper(gamePlayByPlay);
    }
}
