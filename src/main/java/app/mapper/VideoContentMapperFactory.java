/*
 * Supplies VideoContentMapper objects: get() delegates to newInstance(), so each call returns a
 * new mapper, while getInstance() returns one shared factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating VideoContentMapper objects.
 */
public final class VideoContentMapperFactory implements Factory<VideoContentMapper> {
    @Override public VideoContentMapper get() {
        return newInstance();
    }

    public static VideoContentMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static VideoContentMapper newInstance() {
        return new VideoContentMapper();
    }

    /**
     * INSTANCE is built lazily, once, on first access to this holder.
     */
    private static final class InstanceHolder {
        private static final VideoContentMapperFactory INSTANCE = new VideoContentMapperFactory();
    }
}
