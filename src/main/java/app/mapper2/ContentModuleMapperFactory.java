/*
 * Builds ContentModuleMapper, whose only dependency is a ContentItemMapper; the provider is stored
 * at construction and queried once per get(), so each mapper receives whatever that provider
 * returns at that moment.
 */
package app.mapper2;

import com.daltafen.data.mapper.ContentItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContentModuleMapperFactory implements Factory<ContentModuleMapper> {
  private final Provider<ContentItemMapper> contentItemMapperProvider;

  public ContentModuleMapperFactory(Provider<ContentItemMapper> contentItemMapperProvider) {
    this.contentItemMapperProvider = contentItemMapperProvider;
  }

  @Override
  public ContentModuleMapper get() {
    return newInstance(contentItemMapperProvider.get());
  }

  /**
   * Unlike the dependency-free factories, this returns a new factory per call, since each wraps
   * its own provider.
   */
  public static ContentModuleMapperFactory create(Provider<ContentItemMapper> contentItemMapperProvider) {
    return new ContentModuleMapperFactory(contentItemMapperProvider);
  }

  public static ContentModuleMapper newInstance(ContentItemMapper contentItemMapper) {
    return new ContentModuleMapper(contentItemMapper);
  }
}
