package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating VideoView objects.
 */
public final class VideoViewFactory implements Factory<VideoView> {
    /**
     * Returns a new VideoView on every call.
     */
    @Override public VideoView get() {
        return newInstance();
    }

    public static VideoViewFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static VideoView newInstance() {
        return new VideoView();
    }

    private static final class InstanceHolder {
        /**
         * Created only once, on the first getInstance call.
         */
        private static final VideoViewFactory INSTANCE = new VideoViewFactory();
    }
}
