/*
 * Its product is TagMapper: get() fetches a ContentItemMapper from the stored provider and passes
 * it to newInstance(), which calls the TagMapper constructor.
 */
package app.mapper2;

import com.daltafen.data.mapper.ContentItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapperDataFactory implements Factory<TagMapper> {
  private final Provider<ContentItemMapper> contentItemMapperProvider;

  public MapperDataFactory(Provider<ContentItemMapper> contentItemMapperProvider) {
    this.contentItemMapperProvider = contentItemMapperProvider;
  }

  @Override
  public TagMapper get() {
    return newInstance(contentItemMapperProvider.get());
  }

  /**
   * Each call makes a separate factory wrapping the given provider; no shared instance exists
   * here.
   */
  public static MapperDataFactory create(
      Provider<ContentItemMapper> contentItemMapperProvider) {
    return new MapperDataFactory(contentItemMapperProvider);
  }

  public static TagMapper newInstance(ContentItemMapper contentItemMapper) {
    return new TagMapper(contentItemMapper);
  }
}
