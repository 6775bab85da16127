package app.mapper;

import com.daltafen.remote.mapper.ImageMapper;
import com.daltafen.remote.mapper.PhotoGalleryMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating ImageSearchResultMapper objects.
 */
public final class ImageSearchMapperFactory implements Factory<ImageSearchResultMapper> {
    private final Provider<ImageMapper> imageMapperProvider;

    private final Provider<PhotoGalleryMapper> photoGalleryMapperProvider;

    public ImageSearchMapperFactory(final Provider<ImageMapper> imageMapperProvider,
            final Provider<PhotoGalleryMapper> photoGalleryMapperProvider) {
        this.imageMapperProvider = imageMapperProvider;
        this.photoGalleryMapperProvider = photoGalleryMapperProvider;
    }

    /**
     * Calls both providers on every get(), the image provider first and then the photo gallery
     * provider. Each call returns a new ImageSearchResultMapper.
     */
    @Override public ImageSearchResultMapper get() {
        return newInstance(imageMapperProvider.get(), photoGalleryMapperProvider.get());
    }

    /**
     * Does the same as the constructor; no provider is called yet.
     */
    public static ImageSearchMapperFactory create(final Provider<ImageMapper> imageMapperProvider,
            final Provider<PhotoGalleryMapper> photoGalleryMapperProvider) {
        return new ImageSearchMapperFactory(imageMapperProvider, photoGalleryMapperProvider);
    }

    /**
     * Builds directly, without providers; the argument order matches the ImageSearchResultMapper
     * constructor.
     */
    public static ImageSearchResultMapper newInstance(final ImageMapper imageMapper,
            final PhotoGalleryMapper photoGalleryMapper) {
        return new ImageSearchResultMapper(imageMapper, photoGalleryMapper);
    }
}
