/*
 * Creates MixedContentMapper objects from a TimeMapper and a GameSummaryMapper. The providers are
 * stored at construction and queried only inside get(), which requests the TimeMapper before the
 * GameSummaryMapper and builds a new MixedContentMapper from them. newInstance does the same from
 * objects the caller supplies.
 */
package app.mapper2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MixedContentMapperFactory implements Factory<MixedContentMapper> {
  private final Provider<TimeMapper> firstProvider;

  private final Provider<GameSummaryMapper> secondProvider;

  public MixedContentMapperFactory(Provider<TimeMapper> firstProvider,
      Provider<GameSummaryMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static MixedContentMapperFactory create(Provider<TimeMapper> firstProvider,
      Provider<GameSummaryMapper> secondProvider) {
    return new MixedContentMapperFactory(firstProvider, secondProvider);
  }

  public static MixedContentMapper newInstance(TimeMapper timeMapper,
      GameSummaryMapper gameSummaryMapper) {
    return new MixedContentMapper(timeMapper, gameSummaryMapper);
  }

  @Override
  public MixedContentMapper get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
