/*
 * Provides VideoSearchResultMapper objects: get() and newInstance() each build a new mapper with
 * its no-argument constructor, and getInstance() returns one shared factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating VideoSearchResultMapper objects.
 */
public final class VideoSearchResultMapperFactory implements Factory<VideoSearchResultMapper> {
    @Override public VideoSearchResultMapper get() {
        return newInstance();
    }

    public static VideoSearchResultMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static VideoSearchResultMapper newInstance() {
        return new VideoSearchResultMapper();
    }

    /**
     * The JVM creates INSTANCE only when getInstance() first touches this holder, and only once.
     */
    private static final class InstanceHolder {
        private static final VideoSearchResultMapperFactory INSTANCE = new VideoSearchResultMapperFactory();
    }
}
