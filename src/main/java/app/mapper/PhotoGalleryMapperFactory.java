/*
 * Supplies PhotoGalleryMapper objects from the remote mapper package: get() and newInstance() each
 * construct a new mapper, and getInstance() returns one shared factory.
 */
package app.mapper;

import com.daltafen.remote.mapper.PhotoGalleryMapper;

import dagger.internal.Factory;

/**
 * A factory for creating PhotoGalleryMapper objects.
 */
public final class PhotoGalleryMapperFactory implements Factory<PhotoGalleryMapper> {
    @Override public PhotoGalleryMapper get() {
        return newInstance();
    }

    public static PhotoGalleryMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static PhotoGalleryMapper newInstance() {
        return new PhotoGalleryMapper();
    }

    /**
     * Lazy holder: INSTANCE exists only after the first getInstance() call, and the JVM creates it
     * exactly once.
     */
    private static final class InstanceHolder {
        private static final PhotoGalleryMapperFactory INSTANCE = new PhotoGalleryMapperFactory();
    }
}
