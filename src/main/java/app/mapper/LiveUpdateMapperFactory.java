package app.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating LiveUpdateMapper objects.
 */
public final class LiveUpdateMapperFactory implements Factory<LiveUpdateMapper> {
    private final Provider<BoxScoreMapper> boxScoreMapperProvider;

    public LiveUpdateMapperFactory(final Provider<BoxScoreMapper> boxScoreMapperProvider) {
        this.boxScoreMapperProvider = boxScoreMapperProvider;
    }

    /**
     * Fetches a BoxScoreMapper on every call and builds a new LiveUpdateMapper around it.
     */
    @Override public LiveUpdateMapper get() {
        return newInstance(boxScoreMapperProvider.get());
    }

    public static LiveUpdateMapperFactory create(final Provider<BoxScoreMapper> boxScoreMapperProvider) {
        return new LiveUpdateMapperFactory(boxScoreMapperProvider);
    }

    /**
     * Uses the given box score mapper directly; no provider is involved.
     */
    public static LiveUpdateMapper newInstance(final BoxScoreMapper boxScoreMapper) {
        return new LiveUpdateMapper(boxScoreMapper);
    }
}
