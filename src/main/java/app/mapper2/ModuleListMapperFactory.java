/*
 * Provides ModuleListMapper, constructed around a ContentItemMapper; the provider given at
 * construction is queried once per get(), and the result goes straight to newInstance().
 */
package app.mapper2;

import com.daltafen.data.mapper.ContentItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModuleListMapperFactory implements Factory<ModuleListMapper> {
  private final Provider<ContentItemMapper> contentItemMapperProvider;

  public ModuleListMapperFactory(Provider<ContentItemMapper> contentItemMapperProvider) {
    this.contentItemMapperProvider = contentItemMapperProvider;
  }

  @Override
  public ModuleListMapper get() {
    return newInstance(contentItemMapperProvider.get());
  }

  public static ModuleListMapperFactory create(Provider<ContentItemMapper> contentItemMapperProvider) {
    return new ModuleListMapperFactory(contentItemMapperProvider);
  }

  /**
   * Builds the mapper directly from a ContentItemMapper already at hand, without any provider.
   */
  public static ModuleListMapper newInstance(ContentItemMapper contentItemMapper) {
    return new ModuleListMapper(contentItemMapper);
  }
}
