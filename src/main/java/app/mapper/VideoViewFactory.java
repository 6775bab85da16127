package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating GamePlaysMapper objects.
 */
public final class VideoViewFactory implements Factory<GamePlaysMapper> {
    /**
     * Returns a new GamePlaysMapper on every call.
     */
    @Override public GamePlaysMapper get() {
        return newInstance();
    }

    public static VideoViewFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static GamePlaysMapper newInstance() {
        return new GamePlaysMapper();
    }

    private static final class InstanceHolder {
        /**
         * Created only once, on the first getInstance call.
         */
        private static final VideoViewFactory INSTANCE = new VideoViewFactory();
    }
}
