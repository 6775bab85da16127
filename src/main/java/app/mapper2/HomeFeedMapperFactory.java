/*
 * Builds HomeFeedMapper from an ImageMapper supplied by a provider; ImageMapper in turn is
 * constructed from a ContentItemMapper, so building this mapper also requires the nine inputs
 * MapperFactory gathers.
 */
package app.mapper2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeFeedMapperFactory implements Factory<HomeFeedMapper> {
  private final Provider<ImageMapper> imageMapperProvider;

  public HomeFeedMapperFactory(Provider<ImageMapper> imageMapperProvider) {
    this.imageMapperProvider = imageMapperProvider;
  }

  @Override
  public HomeFeedMapper get() {
    // A new HomeFeedMapper is made on each call.
    return newInstance(imageMapperProvider.get());
  }

  public static HomeFeedMapperFactory create(Provider<ImageMapper> imageMapperProvider) {
    return new HomeFeedMapperFactory(imageMapperProvider);
  }

  public static HomeFeedMapper newInstance(ImageMapper imageMapper) {
    return new HomeFeedMapper(imageMapper);
  }
}
