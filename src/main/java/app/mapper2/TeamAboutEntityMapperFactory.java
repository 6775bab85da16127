/*
 * Provides TeamAboutEntityMapper, whose constructor takes one ContentItemMapper; the provider is
 * kept from construction and asked for that mapper inside each get() call.
 */
package app.mapper2;

import com.daltafen.data.mapper.ContentItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TeamAboutEntityMapperFactory implements Factory<TeamAboutEntityMapper> {
  private final Provider<ContentItemMapper> contentItemMapperProvider;

  public TeamAboutEntityMapperFactory(Provider<ContentItemMapper> contentItemMapperProvider) {
    this.contentItemMapperProvider = contentItemMapperProvider;
  }

  @Override
  public TeamAboutEntityMapper get() {
    return newInstance(contentItemMapperProvider.get());
  }

  /**
   * Returns a fresh factory per call; unlike the dependency-free factories here, there is no
   * shared instance because each wraps its own provider.
   */
  public static TeamAboutEntityMapperFactory create(Provider<ContentItemMapper> contentItemMapperProvider) {
    return new TeamAboutEntityMapperFactory(contentItemMapperProvider);
  }

  public static TeamAboutEntityMapper newInstance(ContentItemMapper contentItemMapper) {
    return new TeamAboutEntityMapper(contentItemMapper);
  }
}
