/*
 * Supplies ImageMapper objects from the remote mapper package: each get() or newInstance() call
 * constructs a new one, while getInstance() returns one shared factory.
 */
package app.mapper;

import com.daltafen.remote.mapper.ImageMapper;

import dagger.internal.Factory;

/**
 * A factory for creating ImageMapper objects.
 */
public final class ImageMapperFactory implements Factory<ImageMapper> {
    @Override public ImageMapper get() {
        return newInstance();
    }

    public static ImageMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ImageMapper newInstance() {
        return new ImageMapper();
    }

    /**
     * The JVM initializes this holder, and so INSTANCE, once, on first use.
     */
    private static final class InstanceHolder {
        private static final ImageMapperFactory INSTANCE = new ImageMapperFactory();
    }
}
