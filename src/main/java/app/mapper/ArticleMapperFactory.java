/*
 * Builds ArticleMapper objects from four collaborating mappers. The four providers are stored at
 * construction, and each get() takes one value from every provider, in the order photo gallery,
 * image link-out, image, module, and passes them to newInstance(). create() is the static route to
 * a new factory; newInstance() skips the providers for callers that already hold the four mappers.
 */
package app.mapper;

import com.daltafen.remote.mapper.ImageMapper;
import com.daltafen.remote.mapper.ModuleMapper;
import com.daltafen.remote.mapper.PhotoGalleryMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory for creating ArticleMapper objects.
 */
public final class ArticleMapperFactory implements Factory<ArticleMapper> {
    /**
     * These fields are final and set only in the constructor; a null provider is not rejected here
     * and would only fail with a NullPointerException when get() calls it.
     */
    private final Provider<PhotoGalleryMapper> photoGalleryMapperProvider;

    private final Provider<ImageLinkOutMapper> imageLinkOutMapperProvider;

    private final Provider<ImageMapper> imageMapperProvider;

    private final Provider<ModuleMapper> moduleMapperProvider;

    public ArticleMapperFactory(final Provider<PhotoGalleryMapper> photoGalleryMapperProvider,
            final Provider<ImageLinkOutMapper> imageLinkOutMapperProvider,
            final Provider<ImageMapper> imageMapperProvider,
            final Provider<ModuleMapper> moduleMapperProvider) {
        this.photoGalleryMapperProvider = photoGalleryMapperProvider;
        this.imageLinkOutMapperProvider = imageLinkOutMapperProvider;
        this.imageMapperProvider = imageMapperProvider;
        this.moduleMapperProvider = moduleMapperProvider;
    }

    /**
     * The providers are asked on every call, so whether two ArticleMapper instances share
     * collaborators depends on the providers, not on this class.
     */
    @Override public ArticleMapper get() {
        return newInstance(photoGalleryMapperProvider.get(), imageLinkOutMapperProvider.get(),
                imageMapperProvider.get(), moduleMapperProvider.get());
    }

    public static ArticleMapperFactory create(final Provider<PhotoGalleryMapper> photoGalleryMapperProvider,
            final Provider<ImageLinkOutMapper> imageLinkOutMapperProvider,
            final Provider<ImageMapper> imageMapperProvider,
            final Provider<ModuleMapper> moduleMapperProvider) {
        return new ArticleMapperFactory(photoGalleryMapperProvider, imageLinkOutMapperProvider, imageMapperProvider,
                moduleMapperProvider);
    }

    public static ArticleMapper newInstance(final PhotoGalleryMapper photoGalleryMapper,
            final ImageLinkOutMapper imageLinkOutMapper,
            final ImageMapper imageMapper,
            final ModuleMapper moduleMapper) {
        return new ArticleMapper(photoGalleryMapper, imageLinkOutMapper, imageMapper, moduleMapper);
    }
}
