/*
 * Produces ImageListMapper objects built from a PhotoGalleryMapper and a MediaItemMapper. get()
 * reads both providers, the gallery mapper first, and forwards the results to newInstance, so each
 * call yields a new ImageListMapper. newInstance on its own serves callers that supply the two
 * mappers themselves.
 */
package app.mapper2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ImageListMapperFactory implements Factory<ImageListMapper> {
  /**
   * This provider is read on every get() call, not once at construction.
   */
  private final Provider<PhotoGalleryMapper> firstProvider;

  private final Provider<MediaItemMapper> secondProvider;

  public ImageListMapperFactory(Provider<PhotoGalleryMapper> firstProvider,
      Provider<MediaItemMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ImageListMapperFactory create(Provider<PhotoGalleryMapper> firstProvider,
      Provider<MediaItemMapper> secondProvider) {
    return new ImageListMapperFactory(firstProvider, secondProvider);
  }

  public static ImageListMapper newInstance(PhotoGalleryMapper photoGalleryMapper,
      MediaItemMapper mediaItemMapper) {
    return new ImageListMapper(photoGalleryMapper, mediaItemMapper);
  }

  @Override
  public ImageListMapper get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
