/*
 * Provides RestaurantMapper built around a ContentItemMapper; the provider is held from
 * construction and resolved inside each get(), whose result goes to newInstance().
 */
package app.mapper2;

import com.daltafen.data.mapper.ContentItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RestaurantMapperFactory implements Factory<RestaurantMapper> {
  private final Provider<ContentItemMapper> contentItemMapperProvider;

  public RestaurantMapperFactory(Provider<ContentItemMapper> contentItemMapperProvider) {
    this.contentItemMapperProvider = contentItemMapperProvider;
  }

  @Override
  public RestaurantMapper get() {
    return newInstance(contentItemMapperProvider.get());
  }

  /**
   * Each call yields a new factory, since every instance keeps its own provider.
   */
  public static RestaurantMapperFactory create(Provider<ContentItemMapper> contentItemMapperProvider) {
    return new RestaurantMapperFactory(contentItemMapperProvider);
  }

  public static RestaurantMapper newInstance(ContentItemMapper contentItemMapper) {
    return new RestaurantMapper(contentItemMapper);
  }
}
