/*
 * Provides ImageLinkOutMapper objects by no-argument construction, a distinct one per get() or
 * newInstance() call; getInstance() returns the single shared factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating ImageLinkOutMapper objects.
 */
public final class ImageLinkOutMapperFactory implements Factory<ImageLinkOutMapper> {
    @Override public ImageLinkOutMapper get() {
        return newInstance();
    }

    public static ImageLinkOutMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ImageLinkOutMapper newInstance() {
        return new ImageLinkOutMapper();
    }

    /**
     * Built only on the first getInstance() call, when the JVM initializes this holder.
     */
    private static final class InstanceHolder {
        private static final ImageLinkOutMapperFactory INSTANCE = new ImageLinkOutMapperFactory();
    }
}
