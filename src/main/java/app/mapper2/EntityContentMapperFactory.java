/*
 * Provides EntityContentMapper, which is constructed around one ContentItemMapper; get() pulls
 * that dependency from the stored provider and passes it to newInstance(), which callers may also
 * use directly with their own mapper.
 */
package app.mapper2;

import com.daltafen.data.mapper.ContentItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EntityContentMapperFactory implements Factory<EntityContentMapper> {
  private final Provider<ContentItemMapper> contentItemMapperProvider;

  public EntityContentMapperFactory(Provider<ContentItemMapper> contentItemMapperProvider) {
    this.contentItemMapperProvider = contentItemMapperProvider;
  }

  @Override
  public EntityContentMapper get() {
    return newInstance(contentItemMapperProvider.get());
  }

  public static EntityContentMapperFactory create(Provider<ContentItemMapper> contentItemMapperProvider) {
    return new EntityContentMapperFactory(contentItemMapperProvider);
  }

  public static EntityContentMapper newInstance(ContentItemMapper contentItemMapper) {
    return new EntityContentMapper(contentItemMapper);
  }
}
