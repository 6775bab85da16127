package app.mapper2;

import com.daltafen.data.mapper.ContentItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps a ContentItemMapper taken from a Provider, so the dependency is resolved on each get()
 * rather than at construction.
 */
public final class ContentMapper2Factory implements Factory<ContentMapper2> {
  private final Provider<ContentItemMapper> contentItemMapperProvider;

  public ContentMapper2Factory(Provider<ContentItemMapper> contentItemMapperProvider) {
    this.contentItemMapperProvider = contentItemMapperProvider;
  }

  @Override
  public ContentMapper2 get() {
    return newInstance(contentItemMapperProvider.get());
  }

  /**
   * create() returns a new factory each call; nothing is shared.
   */
  public static ContentMapper2Factory create(Provider<ContentItemMapper> contentItemMapperProvider) {
    return new ContentMapper2Factory(contentItemMapperProvider);
  }

  public static ContentMapper2 newInstance(ContentItemMapper contentItemMapper) {
    return new ContentMapper2(contentItemMapper);
  }
}
