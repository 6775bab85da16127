package app.media;

import javax.inject.Provider;

import android.content.Context;
import app.inject.DisposableRegistry;
import app.preload.PagePreloader;
import app.stories.ContentStatusRepository;
import coil.ImageLoader;
import dagger.internal.Factory;

/**
 * Builds the page image prefetcher (PagePreloader) from the context, the content status
 * repository and the image loader; each prefetcher keeps its own registry of image requests.
 */
public final class MediaPrefetcherFactory implements Factory {

    public final Provider contextProvider;
    public final Provider statusProvider;
    public final Provider imageLoaderProvider;

    public MediaPrefetcherFactory(Provider contextProvider, Provider statusProvider, Provider imageLoaderProvider) {
        this.contextProvider = contextProvider;
        this.statusProvider = statusProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public final Object get() {
        return new PagePreloader((Context) this.contextProvider.get(), (ContentStatusRepository) this.statusProvider.get(),
                new DisposableRegistry(), (ImageLoader) this.imageLoaderProvider.get());
    }
}
