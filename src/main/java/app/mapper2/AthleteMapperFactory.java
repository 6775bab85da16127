/*
 * Supplies AthleteMapper objects to Dagger, each built around a ContentItemMapper taken from the
 * injected provider when get() runs. The static newInstance builds one directly from a
 * ContentItemMapper the caller already holds, without the provider.
 */
package app.mapper2;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.daltafen.data.mapper.ContentItemMapper;

public final class AthleteMapperFactory implements Factory<AthleteMapper> {
  private final Provider<ContentItemMapper> provider;

  public AthleteMapperFactory(Provider<ContentItemMapper> provider) {
    this.provider = provider;
  }

  public static AthleteMapperFactory create(Provider<ContentItemMapper> provider) {
    return new AthleteMapperFactory(provider);
  }

  public static AthleteMapper newInstance(ContentItemMapper contentItemMapper) {
    return new AthleteMapper(contentItemMapper);
  }

  @Override
  public AthleteMapper get() {
    return newInstance(provider.get());
  }
}
