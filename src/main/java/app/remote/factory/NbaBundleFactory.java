/*
 * Builds an NbaRemoteRepository for Dagger from twenty dependencies: an NBAService, an
 * AppDataRepository, a ResourceReader and seventeen mapper-typed objects, counting
 * ModuleMapperHolder. The constructor and create() only keep the Provider handles, so nothing is
 * resolved until get() runs. get() asks each provider for its object in declaration order and
 * hands the results to newInstance(). newInstance() calls the NbaRemoteRepository constructor with
 * the same twenty values in the same positions. The fields, both parameter lists and every
 * argument list here must stay aligned slot by slot with that constructor.
 */
package app.remote.factory;

import com.daltafen.remote.NbaRemoteRepository;
import com.daltafen.remote.mapper.GameDetailsMapper;
import com.daltafen.remote.service.NBAService;

import javax.inject.Provider;

import app.mapper.NbaSeasonsMapper;
import app.mapper.StandingsMapper;
import app.mapper.GamePlaysMapper;
import app.mapper.StatsMapper;
import app.mapper.PlayerBioMapper;
import app.mapper.PlayerOverviewMapper;
import app.mapper.ArticleMapper;
import app.mapper.StreamingOptionsMapper;
import app.mapper.PlayerStatsMapper;
import app.mapper.LiveUpdateMapper;
import app.mapper.AssetMapper;
import app.mapper.TeamAboutMapper;
import app.mapper.PrivacyTosMapper;
import app.mapper.TeamRosterMapper;
import app.mapper.ModuleMapperHolder;
import app.mapper.BoxScoreMapper;

import app.data3.AppDataRepository;

import app.remote.ResourceReader;

import dagger.internal.Factory;

/**
 * Holds no state beyond the twenty final provider references, so one factory can serve any number
 * of get() calls. get() itself constructs a new NbaRemoteRepository on every call, so any sharing
 * of the repository has to come from outside this class.
 */
public final class NbaBundleFactory implements Factory<NbaRemoteRepository> {
  /**
   * The only service-typed dependency here; its value goes into the first constructor slot of
   * NbaRemoteRepository.
   */
  private final Provider<NBAService> nbaServiceProvider;

  private final Provider<StandingsMapper> standingsMapperProvider;

  private final Provider<StatsMapper> statsMapperProvider;

  /**
   * Unlike the other mappers here, GameDetailsMapper is imported from com.daltafen.remote.mapper
   * rather than app.mapper; it fills the fourth slot.
   */
  private final Provider<GameDetailsMapper> gameDetailsMapperProvider;

  private final Provider<TeamRosterMapper> teamRosterMapperProvider;

  private final Provider<TeamAboutMapper> teamAboutMapperProvider;

  private final Provider<GamePlaysMapper> gamePlaysMapperProvider;

  private final Provider<BoxScoreMapper> boxScoreMapperProvider;

  private final Provider<ArticleMapper> articleMapperProvider;

  private final Provider<LiveUpdateMapper> liveUpdateMapperProvider;

  private final Provider<PrivacyTosMapper> privacyTosMapperProvider;

  /**
   * A repository rather than a mapper, passed as the twelfth argument; its provider is still
   * called once per get() like all the others.
   */
  private final Provider<AppDataRepository> appDataRepositoryProvider;

  /**
   * ModuleMapperHolder fills slot 13, between the AppDataRepository in slot 12 and the
   * NbaSeasonsMapper in slot 14.
   */
  private final Provider<ModuleMapperHolder> moduleMapperHolderProvider;

  private final Provider<NbaSeasonsMapper> nbaSeasonsMapperProvider;

  private final Provider<AssetMapper> assetMapperProvider;

  private final Provider<StreamingOptionsMapper> streamingOptionsMapperProvider;

  private final Provider<PlayerOverviewMapper> playerOverviewMapperProvider;

  private final Provider<PlayerBioMapper> playerBioMapperProvider;

  private final Provider<PlayerStatsMapper> playerStatsMapperProvider;

  /**
   * Last of the twenty slots. Adding a dependency means extending the field list, the constructor
   * and create() parameters, the assignments, the create() call, newInstance() and get().
   */
  private final Provider<ResourceReader> resourceReaderProvider;

  /**
   * Stores each provider without calling get() on it, so building the factory never depends on
   * whether a dependency can be built yet. No null checks are made, so a null provider only shows
   * up as a NullPointerException once get() dereferences it.
   */
  public NbaBundleFactory(Provider<NBAService> nbaServiceProvider,
      Provider<StandingsMapper> standingsMapperProvider, Provider<StatsMapper> statsMapperProvider,
      Provider<GameDetailsMapper> gameDetailsMapperProvider,
      Provider<TeamRosterMapper> teamRosterMapperProvider, Provider<TeamAboutMapper> teamAboutMapperProvider,
      Provider<GamePlaysMapper> gamePlaysMapperProvider, Provider<BoxScoreMapper> boxScoreMapperProvider,
      Provider<ArticleMapper> articleMapperProvider, Provider<LiveUpdateMapper> liveUpdateMapperProvider,
      Provider<PrivacyTosMapper> privacyTosMapperProvider,
      Provider<AppDataRepository> appDataRepositoryProvider,
      Provider<ModuleMapperHolder> moduleMapperHolderProvider, Provider<NbaSeasonsMapper> nbaSeasonsMapperProvider,
      Provider<AssetMapper> assetMapperProvider, Provider<StreamingOptionsMapper> streamingOptionsMapperProvider,
      Provider<PlayerOverviewMapper> playerOverviewMapperProvider, Provider<PlayerBioMapper> playerBioMapperProvider,
      Provider<PlayerStatsMapper> playerStatsMapperProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.nbaServiceProvider = nbaServiceProvider;
    this.standingsMapperProvider = standingsMapperProvider;
    this.statsMapperProvider = statsMapperProvider;
    this.gameDetailsMapperProvider = gameDetailsMapperProvider;
    this.teamRosterMapperProvider = teamRosterMapperProvider;
    this.teamAboutMapperProvider = teamAboutMapperProvider;
    this.gamePlaysMapperProvider = gamePlaysMapperProvider;
    this.boxScoreMapperProvider = boxScoreMapperProvider;
    this.articleMapperProvider = articleMapperProvider;
    this.liveUpdateMapperProvider = liveUpdateMapperProvider;
    this.privacyTosMapperProvider = privacyTosMapperProvider;
    this.appDataRepositoryProvider = appDataRepositoryProvider;
    this.moduleMapperHolderProvider = moduleMapperHolderProvider;
    this.nbaSeasonsMapperProvider = nbaSeasonsMapperProvider;
    this.assetMapperProvider = assetMapperProvider;
    this.streamingOptionsMapperProvider = streamingOptionsMapperProvider;
    this.playerOverviewMapperProvider = playerOverviewMapperProvider;
    this.playerBioMapperProvider = playerBioMapperProvider;
    this.playerStatsMapperProvider = playerStatsMapperProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it forwards the twenty providers unchanged
   * and in the same order.
   */
  public static NbaBundleFactory create(Provider<NBAService> nbaServiceProvider,
      Provider<StandingsMapper> standingsMapperProvider, Provider<StatsMapper> statsMapperProvider,
      Provider<GameDetailsMapper> gameDetailsMapperProvider,
      Provider<TeamRosterMapper> teamRosterMapperProvider, Provider<TeamAboutMapper> teamAboutMapperProvider,
      Provider<GamePlaysMapper> gamePlaysMapperProvider, Provider<BoxScoreMapper> boxScoreMapperProvider,
      Provider<ArticleMapper> articleMapperProvider, Provider<LiveUpdateMapper> liveUpdateMapperProvider,
      Provider<PrivacyTosMapper> privacyTosMapperProvider,
      Provider<AppDataRepository> appDataRepositoryProvider,
      Provider<ModuleMapperHolder> moduleMapperHolderProvider, Provider<NbaSeasonsMapper> nbaSeasonsMapperProvider,
      Provider<AssetMapper> assetMapperProvider, Provider<StreamingOptionsMapper> streamingOptionsMapperProvider,
      Provider<PlayerOverviewMapper> playerOverviewMapperProvider, Provider<PlayerBioMapper> playerBioMapperProvider,
      Provider<PlayerStatsMapper> playerStatsMapperProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    return new NbaBundleFactory(nbaServiceProvider, standingsMapperProvider, statsMapperProvider, gameDetailsMapperProvider, teamRosterMapperProvider, teamAboutMapperProvider, gamePlaysMapperProvider, boxScoreMapperProvider, articleMapperProvider, liveUpdateMapperProvider, privacyTosMapperProvider, appDataRepositoryProvider, moduleMapperHolderProvider, nbaSeasonsMapperProvider, assetMapperProvider, streamingOptionsMapperProvider, playerOverviewMapperProvider, playerBioMapperProvider, playerStatsMapperProvider, resourceReaderProvider);
  }

  /**
   * Lets a caller that already holds built dependencies obtain a repository without going through
   * providers. It is the only place in this class that names the NbaRemoteRepository constructor.
   */
  public static NbaRemoteRepository newInstance(NBAService nbaService,
      StandingsMapper standingsMapper, StatsMapper statsMapper,
      GameDetailsMapper gameDetailsMapper, TeamRosterMapper teamRosterMapper,
      TeamAboutMapper teamAboutMapper, GamePlaysMapper gamePlaysMapper,
      BoxScoreMapper boxScoreMapper, ArticleMapper articleMapper,
      LiveUpdateMapper liveUpdateMapper, PrivacyTosMapper privacyTosMapper,
      AppDataRepository appDataRepository, ModuleMapperHolder moduleMapperHolder,
      NbaSeasonsMapper nbaSeasonsMapper, AssetMapper assetMapper,
      StreamingOptionsMapper streamingOptionsMapper, PlayerOverviewMapper playerOverviewMapper,
      PlayerBioMapper playerBioMapper, PlayerStatsMapper playerStatsMapper,
      ResourceReader resourceReader) {
    // Argument order must match NbaRemoteRepository's constructor. Swapping two slots of distinct
    // types fails to compile unless one type is assignable to the other, so keep the order by
    // type, not by eye.
    return new NbaRemoteRepository(nbaService, standingsMapper, statsMapper, gameDetailsMapper, teamRosterMapper, teamAboutMapper, gamePlaysMapper, boxScoreMapper, articleMapper, liveUpdateMapper, privacyTosMapper, appDataRepository, moduleMapperHolder, nbaSeasonsMapper, assetMapper, streamingOptionsMapper, playerOverviewMapper, playerBioMapper, playerStatsMapper, resourceReader);
  }

  @Override
  public NbaRemoteRepository get() {
    // Java evaluates these arguments left to right, so nbaServiceProvider is queried first and
    // resourceReaderProvider last. If, say, the provider in slot 10 throws, slots 1 to 9 have
    // already been resolved and no repository is returned.
    return newInstance(nbaServiceProvider.get(), standingsMapperProvider.get(), statsMapperProvider.get(), gameDetailsMapperProvider.get(), teamRosterMapperProvider.get(), teamAboutMapperProvider.get(), gamePlaysMapperProvider.get(), boxScoreMapperProvider.get(), articleMapperProvider.get(), liveUpdateMapperProvider.get(), privacyTosMapperProvider.get(), appDataRepositoryProvider.get(), moduleMapperHolderProvider.get(), nbaSeasonsMapperProvider.get(), assetMapperProvider.get(), streamingOptionsMapperProvider.get(), playerOverviewMapperProvider.get(), playerBioMapperProvider.get(), playerStatsMapperProvider.get(), resourceReaderProvider.get());
  }
}
