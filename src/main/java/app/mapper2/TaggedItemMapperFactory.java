/*
 * Builds TaggedItemMapper from a ContentItemMapper obtained through the stored provider; get()
 * resolves the provider each time and passes the result to newInstance().
 */
package app.mapper2;

import com.daltafen.data.mapper.ContentItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaggedItemMapperFactory implements Factory<TaggedItemMapper> {
  private final Provider<ContentItemMapper> contentItemMapperProvider;

  public TaggedItemMapperFactory(Provider<ContentItemMapper> contentItemMapperProvider) {
    this.contentItemMapperProvider = contentItemMapperProvider;
  }

  @Override
  public TaggedItemMapper get() {
    return newInstance(contentItemMapperProvider.get());
  }

  public static TaggedItemMapperFactory create(Provider<ContentItemMapper> contentItemMapperProvider) {
    return new TaggedItemMapperFactory(contentItemMapperProvider);
  }

  /**
   * Constructs the mapper directly from a given ContentItemMapper, with no provider involved.
   */
  public static TaggedItemMapper newInstance(ContentItemMapper contentItemMapper) {
    return new TaggedItemMapper(contentItemMapper);
  }
}
