/*
 * Builds PageMapper from a single ContentItemMapper: get() fetches one from the stored provider
 * and passes it to newInstance(), giving a fresh PageMapper each time.
 */
package app.mapper2;

import com.daltafen.data.mapper.ContentItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PageMapperFactory implements Factory<PageMapper> {
  private final Provider<ContentItemMapper> contentItemMapperProvider;

  public PageMapperFactory(Provider<ContentItemMapper> contentItemMapperProvider) {
    this.contentItemMapperProvider = contentItemMapperProvider;
  }

  @Override
  public PageMapper get() {
    return newInstance(contentItemMapperProvider.get());
  }

  /**
   * Not shared: each call returns a new factory bound to the given provider.
   */
  public static PageMapperFactory create(Provider<ContentItemMapper> contentItemMapperProvider) {
    return new PageMapperFactory(contentItemMapperProvider);
  }

  public static PageMapper newInstance(ContentItemMapper contentItemMapper) {
    return new PageMapper(contentItemMapper);
  }
}
