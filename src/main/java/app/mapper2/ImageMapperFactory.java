/*
 * Provides ImageMapper, built around one ContentItemMapper taken from the stored provider on each
 * get(); HomeFeedMapper is constructed from an ImageMapper, so ImageMapper links HomeFeedMapper to
 * ContentItemMapper.
 */
package app.mapper2;

import com.daltafen.data.mapper.ContentItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageMapperFactory implements Factory<ImageMapper> {
  private final Provider<ContentItemMapper> contentItemMapperProvider;

  public ImageMapperFactory(Provider<ContentItemMapper> contentItemMapperProvider) {
    this.contentItemMapperProvider = contentItemMapperProvider;
  }

  @Override
  public ImageMapper get() {
    return newInstance(contentItemMapperProvider.get());
  }

  /**
   * Returns a new factory per call because each instance owns its provider.
   */
  public static ImageMapperFactory create(Provider<ContentItemMapper> contentItemMapperProvider) {
    return new ImageMapperFactory(contentItemMapperProvider);
  }

  public static ImageMapper newInstance(ContentItemMapper contentItemMapper) {
    return new ImageMapper(contentItemMapper);
  }
}
