/*
 * Supplies PhotoGalleryMapper without dependencies; PhotoGalleryMapper is one of the nine inputs
 * MapperFactory gathers for ContentItemMapper, and each get() here builds a new one.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class PhotoGalleryMapperFactory implements Factory<PhotoGalleryMapper> {
  @Override
  public PhotoGalleryMapper get() {
    return newInstance();
  }

  public static PhotoGalleryMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoGalleryMapper newInstance() {
    return new PhotoGalleryMapper();
  }

  private static final class InstanceHolder {
    private static final PhotoGalleryMapperFactory INSTANCE = new PhotoGalleryMapperFactory();
  }
}
