/*
 * Drives a game tracker screen by chaining two loads and turning their results into list rows.
 * loadGame reads the area filter, then fetches the scoreboard. GameDetailsCallback posts that
 * result and starts the event lookup, and EventDetailsCallback posts the event and calls
 * buildItems, so rows are built only after both loads succeed. buildItems posts an overview row,
 * then recap, leaders and statistics rows for whichever parts are present. It also rewires
 * combinedCounts to the newest overview's three action events, and refresh rebuilds the rows from
 * the cached states.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.Resource
import app.data3.AppDataRepository
import app.model.EventDetails
import app.model.GameDetailsObject
import app.model.GameHeader
import app.model.TeamRosterObject
import app.ui.AppConfigState
import app.usecase2.GetEventById
import app.util.booleanOrFalse
import app.data3.stringOrEmpty
import app.viewmodel2.GameOverviewViewModel
import app.viewmodel2.GameStatisticsViewModel
import app.viewmodel2.RecapViewModel
import app.viewmodel2.TeamLeadersViewModel
import com.daltafen.ui.state.ResourceState
import javax.inject.Inject
import logging.Logger2
import model.TypedListItem
import usecase2.GetScoreboard
import io.reactivex.observers.DisposableSingleObserver

class GameTrackerViewModel @Inject constructor(
  private val gameDetails: GetScoreboard,
  private val eventDetails: GetEventById,
  private val userDataRepository: AppDataRepository
) : ViewModel() {

  @Inject
  lateinit var appConfigDataHolder: AppConfigState

  val eventDetailsState = MutableLiveData<Resource<EventDetails>>()
  val gameDetailsState = MutableLiveData<Resource<GameDetailsObject>>()
  val items = MutableLiveData<List<TypedListItem>>()
  val combinedCounts = MediatorLiveData<Int>()
  val isExpanded = ObservableBoolean(false)
  val selectedPlayer = MutableLiveData<TeamRosterObject>()
  val isFollowing = MutableLiveData(false)

  private var teamFilter = ""

  var selectedTab: String = ""

  private var overviewModel: GameOverviewViewModel? = null

  /**
   * Reads isExpanded, isFollowing and selectedPlayer at call time, so later changes to them show
   * only after another build; a null game object posts an empty list.
   */
  private fun buildItems(
    gameDetailsObject: GameDetailsObject?,
    eventDetailsObject: EventDetails?,
  ) {
    val list = mutableListOf<TypedListItem>()
    gameDetailsObject?.gameHeader?.let { gameHeader ->
      val gameOverviewViewModel = GameOverviewViewModel(
        isExpanded.get(),
        filterHeaderByTeam(gameHeader),
        isFollowing.value,
        appConfig = appConfigDataHolder
      ).also {
        // Detaches the previous overview's three events first, so combinedCounts follows only the
        // row now shown and the replaced row can no longer push counts into it.
        overviewModel?.let { old ->
          combinedCounts.removeSource(old.primaryActionEvent)
          combinedCounts.removeSource(old.secondaryActionEvent)
          combinedCounts.removeSource(old.lastActionEvent)
        }
        overviewModel = it
        // Each source forwards its emitted value unchanged; the inner it is that value, not the
        // overview model.
        combinedCounts.addSource(it.primaryActionEvent) { combinedCounts.postValue(it) }
        combinedCounts.addSource(it.secondaryActionEvent) { combinedCounts.postValue(it) }
        combinedCounts.addSource(it.lastActionEvent) { combinedCounts.postValue(it) }
        it.updateButtons(eventDetailsObject)
        it.postTicketEnabled()
      }
      list.add(gameOverviewViewModel)
    }
    gameDetailsObject?.highlightsObject?.apply {
      // A recap row needs a featured article, a featured video or non-empty content; without any
      // of these the highlights add no row.
      if (featuredArticle != null || featuredVideo != null || booleanOrFalse(content?.isNotEmpty())) list.add(
        RecapViewModel(
          this,
          gameDetailsObject.recapArticle
        )
      )
    }
    gameDetailsObject?.gameLeaders?.let { gameLeaders ->
      list.add(
        TeamLeadersViewModel(
          gameLeaders,
          true,
          roster = selectedPlayer.value
        )
      )
    }
    gameDetailsObject?.teamStats?.let { list.add(GameStatisticsViewModel(it, true)) }
    items.postValue(list)
  }

  // Keeps only the streaming options for the user's area, falling back to the full lists
  private fun filterHeaderByTeam(gameHeader: GameHeader): GameHeader {
    val streamingRadio = mutableListOf<GameHeader.StreamingOption>()
    gameHeader.streamingRadio.forEach {
      if (it.area == teamFilter) streamingRadio.add(it)
    }

    val streamingTV = mutableListOf<GameHeader.StreamingOption>()
    gameHeader.streamingTV.forEach {
      if (it.area == teamFilter) streamingTV.add(it)
    }

    // Example: with teamFilter "A", radio areas [A, B] and TV areas [B], radio becomes [A] while
    // TV keeps its full list because its filtered copy is empty. With no filter set, or no match
    // in either list, the original header is returned.
    return if (teamFilter.isNotEmpty() && (streamingRadio.isNotEmpty() || streamingTV.isNotEmpty())) {
      gameHeader.copy(
        streamingTV = streamingTV.ifEmpty { gameHeader.streamingTV },
        streamingRadio = streamingRadio.ifEmpty { gameHeader.streamingRadio },
      )
    } else {
      gameHeader
    }
  }

  inner class GameDetailsCallback(private val eventId: String) : DisposableSingleObserver<GameDetailsObject>() {

    override fun onSuccess(result: GameDetailsObject) {
      gameDetailsState.postValue(Resource(ResourceState.SUCCESS, result, null))
      eventDetailsState.postValue(Resource(ResourceState.LOADING, null, null))
      // The event lookup starts only after the scoreboard succeeds and carries that result along,
      // so buildItems receives both objects together.
      eventDetails.execute(EventDetailsCallback(result), GetEventById.Params.create(eventId))
    }

    override fun onError(e: Throwable) {
      Logger2.getLogger("GameTracker").error(e)
      // A failure here leaves eventDetailsState untouched and builds no rows.
      gameDetailsState.postValue(Resource(ResourceState.ERROR, null, e))
    }
  }

  inner class EventDetailsCallback(
    private val gameDetailsObject: GameDetailsObject,
  ) : DisposableSingleObserver<EventDetails>() {

    override fun onSuccess(result: EventDetails) {
      eventDetailsState.postValue(Resource.success(result))
      buildItems(gameDetailsObject, result)
    }

    override fun onError(e: Throwable) {
      eventDetailsState.postValue(Resource.error(e))
    }
  }

  /**
   * selectedTab must be set before this call, since it goes into the scoreboard params along with
   * teamFilter.
   */
  fun loadGame(gameID: String, eventId: String) {
    // The area filter is the user's stored geocode area; reading it blocks until the cache answers.
    teamFilter = userDataRepository.getTickets().blockingGet().area.stringOrEmpty()
    gameDetailsState.postValue(Resource(ResourceState.LOADING, null, null))
    gameDetails.execute(
      GameDetailsCallback(eventId),
      GetScoreboard.Params.create(gameID, selectedTab, teamFilter)
    )
  }

  fun refresh() {
    // Marks the cached event as attending in place, without posting eventDetailsState, then
    // rebuilds rows from whatever data the two states currently hold.
    eventDetailsState.value?.data?.isAttending = true
    buildItems(gameDetailsState.value?.data, eventDetailsState.value?.data)
  }

  override fun onCleared() {
    super.onCleared()
    gameDetails.dispose()
    eventDetails.dispose()
  }
}
