package app.mapper;

import app.cache.mapper.ScoreboardMapper;

import dagger.internal.Factory;

/**
 * A factory for creating ScoreboardMapper objects.
 */
public final class ClipViewStateFactory implements Factory<ScoreboardMapper> {
    /**
     * Returns a new ScoreboardMapper on every call; no instance is kept.
     */
    @Override public ScoreboardMapper get() {
        return newInstance();
    }

    public static ClipViewStateFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ScoreboardMapper newInstance() {
        return new ScoreboardMapper();
    }

    private static final class InstanceHolder {
        /**
         * Built once, on the first getInstance call.
         */
        private static final ClipViewStateFactory INSTANCE = new ClipViewStateFactory();
    }
}
