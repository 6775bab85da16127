/*
 * Assembles GameDetailsMapper objects from five collaborators: play-by-play, team stats, time,
 * content item and article list mappers. The constructor and create() only store the providers,
 * and nothing is resolved until get(). get() reads each provider once, in field order, and hands
 * the results to newInstance. newInstance lets a caller build the mapper from dependencies it
 * already holds.
 */
package app.mapper2;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.daltafen.data.mapper.ContentItemMapper;
import com.daltafen.data.mapper.GameDetailsMapper;

public final class GameDetailsMapperFactory implements Factory<GameDetailsMapper> {
  private final Provider<PlayByPlayMapper> firstProvider;

  private final Provider<TeamStatsMapper> secondProvider;

  private final Provider<TimeMapper> thirdProvider;

  private final Provider<ContentItemMapper> fourthProvider;

  private final Provider<ArticleListMapper> fifthProvider;

  /**
   * This parameter order decides which provider feeds which constructor slot in get(). The five
   * types all differ, so a mismatch fails to compile rather than silently swapping values.
   */
  public GameDetailsMapperFactory(Provider<PlayByPlayMapper> firstProvider,
      Provider<TeamStatsMapper> secondProvider, Provider<TimeMapper> thirdProvider,
      Provider<ContentItemMapper> fourthProvider, Provider<ArticleListMapper> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static GameDetailsMapperFactory create(Provider<PlayByPlayMapper> firstProvider,
      Provider<TeamStatsMapper> secondProvider, Provider<TimeMapper> thirdProvider,
      Provider<ContentItemMapper> fourthProvider, Provider<ArticleListMapper> fifthProvider) {
    return new GameDetailsMapperFactory(firstProvider, secondProvider, thirdProvider, fourthProvider,
        fifthProvider);
  }

  public static GameDetailsMapper newInstance(PlayByPlayMapper playByPlayMapper,
      TeamStatsMapper teamStatsMapper, TimeMapper timeMapper, ContentItemMapper contentItemMapper,
      ArticleListMapper articleListMapper) {
    return new GameDetailsMapper(playByPlayMapper, teamStatsMapper, timeMapper, contentItemMapper,
        articleListMapper);
  }

  @Override
  public GameDetailsMapper get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }
}
