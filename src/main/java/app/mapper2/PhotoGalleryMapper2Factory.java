package app.mapper2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PhotoGalleryMapper2Factory implements Factory<PhotoGalleryMapper2> {
  private final Provider<PhotoGalleryMapper> firstProvider;

  private final Provider<MediaItemMapper> secondProvider;

  public PhotoGalleryMapper2Factory(Provider<PhotoGalleryMapper> firstProvider,
      Provider<MediaItemMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static PhotoGalleryMapper2Factory create(Provider<PhotoGalleryMapper> firstProvider,
      Provider<MediaItemMapper> secondProvider) {
    return new PhotoGalleryMapper2Factory(firstProvider, secondProvider);
  }

  /**
   * Static path for callers that already hold both mappers; no provider is consulted.
   */
  public static PhotoGalleryMapper2 newInstance(PhotoGalleryMapper photoGalleryMapper,
      MediaItemMapper mediaItemMapper) {
    return new PhotoGalleryMapper2(photoGalleryMapper, mediaItemMapper);
  }

  @Override
  public PhotoGalleryMapper2 get() {
    // PhotoGalleryMapper comes first and MediaItemMapper second, as the constructor expects. Both
    // are requested again on every call.
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
