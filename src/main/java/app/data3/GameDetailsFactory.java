/*
 * Builds NbaRepositoryImpl instances for the dependency graph from 17 providers: 16 mappers and,
 * last, an NbaRepository. The constructor and create only store the providers. get resolves each
 * one in field order and passes the results to newInstance, which calls the NbaRepositoryImpl
 * constructor in that same order. The field order, the parameter lists and the argument list in
 * get must match the NbaRepositoryImpl constructor.
 */
package app.data3;

import app.factory.NbaRepository;
import app.mapper2.ArticleListMapper;
import app.mapper2.AthleteMapper;
import app.mapper2.TeamAboutEntityMapper;
import app.mapper2.EntityContentMapper;
import app.mapper2.FormMapper;
import app.mapper2.GameRecapMapper;
import app.mapper2.PageMapper;
import app.mapper2.PlayByPlayMapper;
import app.mapper2.PlayerBioMapper;
import app.mapper2.PlayerStatsEntityMapper;
import app.mapper2.PlayerStatsMapper;
import app.mapper2.PrivacyMapper;
import app.mapper2.StandingsEntityMapper;
import app.mapper2.SeasonsMapper;
import app.mapper2.TeamStatsMapper;

import com.daltafen.data.mapper.GameDetailsMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The only state is the 17 final provider references, which are set once.
 */
public final class GameDetailsFactory implements Factory<NbaRepositoryImpl> {
  /**
   * Position 1 of 17 in the arguments that get passes on.
   */
  private final Provider<StandingsEntityMapper> standingsEntityMapperProvider;

  /**
   * Position 2 in the argument list built by get.
   */
  private final Provider<GameRecapMapper> gameRecapMapperProvider;

  /**
   * Position 3 in the argument list built by get. Its type is imported from a different package
   * than the other mappers.
   */
  private final Provider<GameDetailsMapper> gameDetailsMapperProvider;

  /**
   * Position 4 in the argument list built by get.
   */
  private final Provider<ArticleListMapper> articleListMapperProvider;

  /**
   * Position 5 in the argument list built by get.
   */
  private final Provider<TeamAboutEntityMapper> teamAboutEntityMapperProvider;

  /**
   * Position 6 in the argument list built by get.
   */
  private final Provider<PlayByPlayMapper> playByPlayMapperProvider;

  /**
   * Position 7 in the argument list built by get.
   */
  private final Provider<TeamStatsMapper> teamStatsMapperProvider;

  private final Provider<PageMapper> pageMapperProvider;

  /**
   * Position 9 in the argument list built by get.
   */
  private final Provider<PrivacyMapper> privacyMapperProvider;

  /**
   * Position 10. PlayerStatsEntityMapper is a distinct type at position 16, so the two must not be
   * confused.
   */
  private final Provider<PlayerStatsMapper> playerStatsMapperProvider;

  /**
   * Position 11 in the argument list built by get.
   */
  private final Provider<EntityContentMapper> entityContentMapperProvider;

  private final Provider<FormMapper> formMapperProvider;

  /**
   * Position 13 in the argument list built by get.
   */
  private final Provider<SeasonsMapper> seasonsMapperProvider;

  /**
   * Position 14 in the argument list built by get.
   */
  private final Provider<AthleteMapper> athleteMapperProvider;

  /**
   * Position 15 in the argument list built by get.
   */
  private final Provider<PlayerBioMapper> playerBioMapperProvider;

  /**
   * Position 16 in the argument list built by get.
   */
  private final Provider<PlayerStatsEntityMapper> playerStatsEntityMapperProvider;

  /**
   * Position 17, the last argument and the only dependency that is not a mapper.
   */
  private final Provider<NbaRepository> nbaRepositoryProvider;

  public GameDetailsFactory(Provider<StandingsEntityMapper> standingsEntityMapperProvider,
      Provider<GameRecapMapper> gameRecapMapperProvider,
      Provider<GameDetailsMapper> gameDetailsMapperProvider,
      Provider<ArticleListMapper> articleListMapperProvider,
      Provider<TeamAboutEntityMapper> teamAboutEntityMapperProvider,
      Provider<PlayByPlayMapper> playByPlayMapperProvider,
      Provider<TeamStatsMapper> teamStatsMapperProvider, Provider<PageMapper> pageMapperProvider,
      Provider<PrivacyMapper> privacyMapperProvider,
      Provider<PlayerStatsMapper> playerStatsMapperProvider,
      Provider<EntityContentMapper> entityContentMapperProvider,
      Provider<FormMapper> formMapperProvider, Provider<SeasonsMapper> seasonsMapperProvider,
      Provider<AthleteMapper> athleteMapperProvider,
      Provider<PlayerBioMapper> playerBioMapperProvider,
      Provider<PlayerStatsEntityMapper> playerStatsEntityMapperProvider,
      Provider<NbaRepository> nbaRepositoryProvider) {
    // The assignments only keep references. No provider is called until get runs, so a failing
    // binding shows up there and not here.
    this.standingsEntityMapperProvider = standingsEntityMapperProvider;
    this.gameRecapMapperProvider = gameRecapMapperProvider;
    this.gameDetailsMapperProvider = gameDetailsMapperProvider;
    this.articleListMapperProvider = articleListMapperProvider;
    this.teamAboutEntityMapperProvider = teamAboutEntityMapperProvider;
    this.playByPlayMapperProvider = playByPlayMapperProvider;
    this.teamStatsMapperProvider = teamStatsMapperProvider;
    this.pageMapperProvider = pageMapperProvider;
    this.privacyMapperProvider = privacyMapperProvider;
    this.playerStatsMapperProvider = playerStatsMapperProvider;
    this.entityContentMapperProvider = entityContentMapperProvider;
    this.formMapperProvider = formMapperProvider;
    this.seasonsMapperProvider = seasonsMapperProvider;
    this.athleteMapperProvider = athleteMapperProvider;
    this.playerBioMapperProvider = playerBioMapperProvider;
    this.playerStatsEntityMapperProvider = playerStatsEntityMapperProvider;
    this.nbaRepositoryProvider = nbaRepositoryProvider;
  }

  /**
   * Each call constructs a new NbaRepositoryImpl. Whether its dependencies are shared with earlier
   * instances depends on how each provider is bound.
   */
  @Override
  public NbaRepositoryImpl get() {
    // The providers are resolved left to right. If one throws, the later ones are not asked and
    // nothing is built.
    return newInstance(standingsEntityMapperProvider.get(), gameRecapMapperProvider.get(), gameDetailsMapperProvider.get(), articleListMapperProvider.get(), teamAboutEntityMapperProvider.get(), playByPlayMapperProvider.get(), teamStatsMapperProvider.get(), pageMapperProvider.get(), privacyMapperProvider.get(), playerStatsMapperProvider.get(), entityContentMapperProvider.get(), formMapperProvider.get(), seasonsMapperProvider.get(), athleteMapperProvider.get(), playerBioMapperProvider.get(), playerStatsEntityMapperProvider.get(), nbaRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same 17 providers in the same order.
   */
  public static GameDetailsFactory create(Provider<StandingsEntityMapper> standingsEntityMapperProvider,
      Provider<GameRecapMapper> gameRecapMapperProvider,
      Provider<GameDetailsMapper> gameDetailsMapperProvider,
      Provider<ArticleListMapper> articleListMapperProvider,
      Provider<TeamAboutEntityMapper> teamAboutEntityMapperProvider,
      Provider<PlayByPlayMapper> playByPlayMapperProvider,
      Provider<TeamStatsMapper> teamStatsMapperProvider, Provider<PageMapper> pageMapperProvider,
      Provider<PrivacyMapper> privacyMapperProvider,
      Provider<PlayerStatsMapper> playerStatsMapperProvider,
      Provider<EntityContentMapper> entityContentMapperProvider,
      Provider<FormMapper> formMapperProvider, Provider<SeasonsMapper> seasonsMapperProvider,
      Provider<AthleteMapper> athleteMapperProvider,
      Provider<PlayerBioMapper> playerBioMapperProvider,
      Provider<PlayerStatsEntityMapper> playerStatsEntityMapperProvider,
      Provider<NbaRepository> nbaRepositoryProvider) {
    return new GameDetailsFactory(standingsEntityMapperProvider, gameRecapMapperProvider, gameDetailsMapperProvider, articleListMapperProvider, teamAboutEntityMapperProvider, playByPlayMapperProvider, teamStatsMapperProvider, pageMapperProvider, privacyMapperProvider, playerStatsMapperProvider, entityContentMapperProvider, formMapperProvider, seasonsMapperProvider, athleteMapperProvider, playerBioMapperProvider, playerStatsEntityMapperProvider, nbaRepositoryProvider);
  }

  /**
   * Builds the repository from objects that are already resolved, without providers. It does
   * nothing beyond the constructor call.
   */
  public static NbaRepositoryImpl newInstance(StandingsEntityMapper standingsEntityMapper,
      GameRecapMapper gameRecapMapper, GameDetailsMapper gameDetailsMapper,
      ArticleListMapper articleListMapper, TeamAboutEntityMapper teamAboutEntityMapper,
      PlayByPlayMapper playByPlayMapper, TeamStatsMapper teamStatsMapper, PageMapper pageMapper,
      PrivacyMapper privacyMapper, PlayerStatsMapper playerStatsMapper,
      EntityContentMapper entityContentMapper, FormMapper formMapper,
      SeasonsMapper seasonsMapper, AthleteMapper athleteMapper, PlayerBioMapper playerBioMapper,
      PlayerStatsEntityMapper playerStatsEntityMapper, NbaRepository nbaRepository) {
    // The arguments follow the parameter order one to one, with nbaRepository last at position 17.
    return new NbaRepositoryImpl(standingsEntityMapper, gameRecapMapper, gameDetailsMapper, articleListMapper, teamAboutEntityMapper, playByPlayMapper, teamStatsMapper, pageMapper, privacyMapper, playerStatsMapper, entityContentMapper, formMapper, seasonsMapper, athleteMapper, playerBioMapper, playerStatsEntityMapper, nbaRepository);
  }
}
