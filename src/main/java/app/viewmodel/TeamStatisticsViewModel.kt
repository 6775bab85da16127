/*
 * Loads team statistics for one season and turns them into a header-and-rows list. start posts a
 * loading state and, unless isLoaded is set, runs the use case with seasonId. StatisticsCallback
 * then posts the mapped StatsDetail and the item list built from the same GameSummary. The list
 * holds recent games, if there are any, followed by the team leaders block. seasonId must be set
 * before start.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.GameScore
import app.model.GameSummary
import app.model.StatLeaders
import app.tickets.StatsDetail
import app.ui.StringResource
import app.util.booleanOrFalse
import app.viewmodel3.StatsDetailMapper
import com.daltafen.ui.state.ResourceState
import com.belravel.nba.warriors.R
import javax.inject.Inject
import model.BaseViewModel
import usecase2.StatisticsUseCase
import io.reactivex.observers.DisposableSingleObserver

class TeamStatisticsViewModel @Inject constructor(
  statistics: StatisticsUseCase,
  teamStatisticsMapper: StatsDetailMapper
) : BaseViewModel() {

  private val statisticsRepository = statistics
  private val teamStatisticsMapper = teamStatisticsMapper

  val statisticsState = MutableLiveData<Resource<StatsDetail>>()
  val statisticsItems = MutableLiveData<List<Any>>()

  var isLoaded = false
  var seasonId = 0

  inner class StatisticsCallback : DisposableSingleObserver<GameSummary>() {
    override fun onSuccess(result: GameSummary) {
      statisticsState.postValue(Resource.success(teamStatisticsMapper.toDomainModel(result.teamStatisticsObject)))
      statisticsItems.postValue(buildStatisticsItems(result))
    }

    override fun onError(e: Throwable) {
      statisticsState.postValue(Resource.error(e))
    }
  }

  /**
   * Picks a label pair by category key: a long label and a short per-game label. Any key outside
   * StatCategories gets two empty string resources.
   */
  private fun buildLeaderItem(
    baseLeader: StatLeaders.BaseLeader,
    type: String,
    useAlternativeBackground: Boolean,
    addShadow: Boolean,
  ): BaseLeaderItem {
    return BaseLeaderItem(
      baseLeader,
      when (type) {
        StatCategories.points -> StringResource(R.string.statistics_leader_label_points_game)
        StatCategories.assists -> StringResource(R.string.statistics_leader_label_assists_game)
        StatCategories.rebounds -> StringResource(R.string.statistics_leader_label_rebounds)
        else -> StringResource.empty()
      },
      when (type) {
        StatCategories.points -> StringResource(R.string.statistics_leader_label_pts_game)
        StatCategories.assists -> StringResource(R.string.statistics_leader_label_ast_game)
        StatCategories.rebounds -> StringResource(R.string.statistics_leader_label_reb_game)
        else -> StringResource.empty()
      },
      useAlternativeBackground,
      addShadow
    )
  }

  private fun buildRecentGames(gameRecapObject: List<GameScore>): List<Any> {
    val items = mutableListOf<Any>()
    // With no recent games the header is skipped too, so the list opens with the team leaders
    // block.
    if (gameRecapObject.isEmpty()) return items

    items.add(StringResource(R.string.header_recent_games))
    // Flags the first game in the caller's own list rather than a copy; for three games, only
    // index 0 ends up flagged.
    gameRecapObject[0].flagged = true
    items.addAll(gameRecapObject)
    return items
  }

  private fun buildStatisticsItems(statisticsObject: GameSummary): List<Any> {
    val items = mutableListOf<Any>()
    items.addAll(buildRecentGames(statisticsObject.gameRecapObject))
    items.addAll(buildTeamLeaders(statisticsObject.teamLeadersObject))
    return items
  }

  /**
   * Always adds the header and the three leaders in a fixed order. Only points gets a shadow and
   * only assists gets the alternative background, so the middle row stands out.
   */
  private fun buildTeamLeaders(teamLeadersObject: StatLeaders): List<Any> {
    val items = mutableListOf<Any>()
    items.add(StringResource(R.string.header_team_leaders))
    items.add(buildLeaderItem(teamLeadersObject.points, StatCategories.points, useAlternativeBackground = false, addShadow = true))
    items.add(buildLeaderItem(teamLeadersObject.assists, StatCategories.assists, useAlternativeBackground = true, addShadow = false))
    items.add(buildLeaderItem(teamLeadersObject.rebounds, StatCategories.rebounds, useAlternativeBackground = false, addShadow = false))
    return items
  }

  fun hasGameNotes(): Boolean {
    // True only when the config is ready and its team-stats sponsor logo is reported non-empty; an
    // unready config gives false.
    if (appConfigDataHolder.isReady) {
      if (booleanOrFalse(appConfigDataHolder.value?.sponsorLogoImageTeamStats?.isNotEmpty())) return true
    }

    return false
  }

  override fun onCleared() {
    super.onCleared()
    statisticsRepository.dispose()
  }

  override fun start() {
    statisticsState.postValue(Resource(ResourceState.LOADING, null, null))
    if (!isLoaded) {
      statisticsRepository.execute(StatisticsCallback(), StatisticsUseCase.Params.create(seasonId))
    } else {
      statisticsState.postValue(Resource.idle(null))
    }
  }
}
