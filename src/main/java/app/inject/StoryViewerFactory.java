/*
 * A Dagger factory that assembles an ImagePreloader from the image and video preload services, a
 * DisposableRegistry and the image loader.
 */
package app.inject;

import coil.ImageLoader;

import javax.inject.Provider;

import app.preload.ImagePreloadService;
import app.preload.VideoPreloadService;

public final class StoryViewerFactory implements dagger.internal.Factory {
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<ImagePreloadService> pagerProvider;
    public final Provider<DisposableRegistry> rendererProvider;
    public final Provider<VideoPreloadService> stateProvider;

    public StoryViewerFactory(Provider<ImagePreloadService> provider, Provider<VideoPreloadService> provider2, Provider<ImageLoader> provider3) {
        // The registry provider is not injected but comes from the static RendererFactory, so each
        // ImagePreloader gets its own new DisposableRegistry.
        RendererFactory rendererFactory = RendererHolder.rendererFactory;
        this.pagerProvider = provider;
        this.stateProvider = provider2;
        this.rendererProvider = rendererFactory;
        this.imageLoaderProvider = provider3;
    }

    @Override
    public final Object get() {
        // The argument order must match the ImagePreloader constructor: image service, video
        // service, registry, then loader.
        return new ImagePreloader(this.pagerProvider.get(), this.stateProvider.get(), this.rendererProvider.get(), this.imageLoaderProvider.get());
    }
}
