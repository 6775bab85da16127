package app.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating LiveUpdateMapper objects.
 */
public final class LiveUpdateMapperFactory implements Factory<LiveUpdateMapper> {
    private final Provider<AnalyticsSink> analyticsSinkProvider;

    public LiveUpdateMapperFactory(final Provider<AnalyticsSink> analyticsSinkProvider) {
        this.analyticsSinkProvider = analyticsSinkProvider;
    }

    /**
     * Fetches an AnalyticsSink on every call and builds a new LiveUpdateMapper around it.
     */
    @Override public LiveUpdateMapper get() {
        return newInstance(analyticsSinkProvider.get());
    }

    public static LiveUpdateMapperFactory create(final Provider<AnalyticsSink> analyticsSinkProvider) {
        return new LiveUpdateMapperFactory(analyticsSinkProvider);
    }

    /**
     * Uses the given sink directly; no provider is involved.
     */
    public static LiveUpdateMapper newInstance(final AnalyticsSink analyticsSink) {
        return new LiveUpdateMapper(analyticsSink);
    }
}
