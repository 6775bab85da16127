/*
 * Loads one game's details, box score and play-by-play through three use cases and publishes the
 * results as LiveData for a game screen. loadGame either runs each use case once or, for a live
 * game, re-runs all three every ten seconds from interval subscriptions held in disposables. Game
 * details reach applyGameData through GameDetailsObserver, which merges each live packet into the
 * previous state. applyGameData then filters streams to the user's area and derives the feed,
 * status, date and button values. refreshState turns to success only when both the game details
 * and the play-by-play have succeeded. setSeasonInfo should run before loadGame so the first
 * requests carry the season year.
 */
package app.viewmodel

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import model.BaseViewModel
import model.TypedListItem
import com.daltafen.domain.model.GameStatus
import com.daltafen.domain.model.PlayByPlayObject
import com.daltafen.ui.state.ResourceState
import com.belravel.nba.warriors.R
import app.viewmodel2.GameStatisticsViewModel
import app.viewmodel2.LastPlayViewModel
import app.viewmodel2.RecapViewModel
import app.viewmodel2.StoryPageViewModel
import app.viewmodel2.TeamLeadersViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import app.viewmodel3.GameDataMerger
import app.model.BoxScore
import app.model.GameDetailsObject
import app.model.TeamRosterObject
import app.data3.AppDataRepository
import io.reactivex.Observable
import timber.log.Timber
import app.data2.Resource
import app.ui.DrawableHolder
import app.ui.StringResource
import usecase2.GamePacketUseCase
import usecase2.GameUseCase
import usecase2.GetPlayByPlay
import app.util.booleanOrFalse
import app.util.formatGameDate
import app.util.formatZoned
import app.util.parseZonedDateTime
import app.data3.stringOrEmpty
import io.reactivex.observers.DisposableSingleObserver

class GameTrackerViewModel2 @Inject constructor(
        private val gameDetails: GamePacketUseCase,
        private val boxScore: GameUseCase,
        private val playByPlay: GetPlayByPlay,
        private val liveGameDiffMapper: GameDataMerger,
        private val userDataRepository: AppDataRepository
) : BaseViewModel() {

    /**
     * Set by loadGame. The play-by-play requests read this field instead of the parameter, so
     * reading it before loadGame throws.
     */
    lateinit var gameId: String
    var callback: ((String) -> Unit)? = null

    val gameState = MutableLiveData<Resource<GameDetailsObject>>()
    val feedItems = MutableLiveData<List<TypedListItem>>()
    /**
     * The Boolean in the pair is the isLive flag the request was started with, so observers can
     * tell polled results from one-shot results.
     */
    var playByPlayState = MutableLiveData<Pair<Resource<PlayByPlayObject>, Boolean>>()
    var boxScoreState = MutableLiveData<Pair<Resource<BoxScore>, Boolean>>()
    /**
     * Holds the packetNum of the last applied game details. Each game details request reads it
     * again, so every poll sends the latest number.
     */
    var eventSequence = AtomicInteger(0)
    val visibility = MutableLiveData<Int>(View.VISIBLE)
    /**
     * Derived from gameState and playByPlayState by emitRefreshState. It is never set directly
     * elsewhere.
     */
    val refreshState = MediatorLiveData<Resource<Unit>>()
    val hasNote = MutableLiveData<Boolean>()
    val statusText = MutableLiveData<String>()
    val dateText = MutableLiveData<String>()
    val buttonText = MutableLiveData<StringResource>()
    val showDisclaimer = MutableLiveData<Boolean>()
    val leaders = MutableLiveData<TeamRosterObject>()
    val isAvailable = MutableLiveData<Boolean>()

    private val buttonIcon = MutableLiveData<DrawableHolder>()
    /**
     * Filled from the stored ticket area in loadGame. When it is empty, filterPlaysForTeam returns
     * the game data unchanged.
     */
    private var teamFilter: String = ""
    private var seasonYear: String = ""

    override fun start() {
    }

    init {
        // A change in either source re-evaluates the combined state, so a late play-by-play result
        // can still flip it to success.
        refreshState.addSource(gameState) { emitRefreshState() }
        refreshState.addSource(playByPlayState) { emitRefreshState() }
    }

    /**
     * Called from observer callbacks, so every output uses postValue rather than setValue.
     */
    private fun applyGameData(t: GameDetailsObject) {
        eventSequence.set(t.packetNum)
        Timber.tag("GameTracker").d(" New $eventSequence")
        gameState.postValue(Resource(ResourceState.SUCCESS, filterPlaysForTeam(t), null))

        // The feed is rebuilt on every packet. Passing the page selected in the last
        // StoryPageViewModel keeps the user's page across polls, and it is 0 when no such item
        // exists yet.
        feedItems.postValue(
                buildFeedItems(t, feedItems.value?.filterIsInstance<StoryPageViewModel>()?.lastOrNull()?.selectedPage?.get()
                        ?: 0))
        // True only when the config holder is ready and its sponsor logo value is non-empty. A
        // null value counts as false.
        hasNote.postValue(appConfigDataHolder.isReady && appConfigDataHolder.value?.sponsorLogoImageGameOverview?.isNotEmpty().booleanOrFalse())
        statusText.postValue(formatStatusText(t))
        dateText.postValue(formatDateText(t))
        buttonText.postValue(chooseButtonText(t))
        showDisclaimer.postValue(shouldShowDisclaimer(t))
        buttonIcon.postValue(chooseButtonIcon(t))
    }

    // Keeps only the streams of the selected team's area; a list with no match falls back to all of its streams.
    private fun filterPlaysForTeam(t: GameDetailsObject): GameDetailsObject {
        // Game data without a header has no streams to filter and passes through as is.
        if (t.gameHeader == null) return t
        val radioFiltered = t.gameHeader!!.streamingRadio.filter { it.area == teamFilter }
        val tvFiltered = t.gameHeader!!.streamingTV.filter { it.area == teamFilter }

        // Example: with filter "A", a radio stream in area "A" and no TV stream in "A", radio
        // keeps only the "A" stream and TV keeps all its streams. If neither list matches, the
        // header stays unchanged.
        val header = if (teamFilter.isNotEmpty() &&
                (radioFiltered.isNotEmpty() || tvFiltered.isNotEmpty())
        ) {
            t.gameHeader!!.copy(
                    streamingRadio = radioFiltered.ifEmpty { t.gameHeader!!.streamingRadio },
                    streamingTV = tvFiltered.ifEmpty { t.gameHeader!!.streamingTV }
            )
        } else {
            t.gameHeader!!
        }

        // With an empty filter the original object is returned, not a copy.
        return if (teamFilter.isNotEmpty()) {
            t.copy(gameHeader = header)
        } else {
            t
        }
    }

    /**
     * The interval subscriptions are disposed first, so no new tick can start a use case while the
     * use cases are being disposed.
     */
    private fun releaseResources() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        gameDetails.dispose()
        boxScore.dispose()
        playByPlay.dispose()
    }

    /**
     * Shown when the home-team flag is false or missing, or when a ticket provider event id is
     * present.
     */
    private fun shouldShowDisclaimer(t: GameDetailsObject) = !t.gameHeader?.isHomeTeamAbrValid.booleanOrFalse() || t.ticketProviderEventId.isNotEmpty()

    /**
     * The icon and chooseButtonText switch on the same flag, so the ticket icon always goes with
     * the tickets label.
     */
    private fun chooseButtonIcon(t: GameDetailsObject) =
            if (t.gameHeader?.isHomeTeamAbrValid.booleanOrFalse()) {
                DrawableHolder(R.drawable.ic_ticket_horizontal)
            } else {
                DrawableHolder(R.drawable.ic_airplane)
            }

    private fun chooseButtonText(t: GameDetailsObject) =
            if (t.gameHeader?.isHomeTeamAbrValid.booleanOrFalse()) {
                StringResource(R.string.button_tickets)
            } else {
                StringResource(R.string.button_fly_united)
            }

    /**
     * POST gives the parsed header date in "MMMM dd, yyyy" form and LIVE gives an empty string.
     * Every other state passes the raw date and the isPost flag to formatGameDate, and a missing
     * date becomes an empty string.
     */
    private fun formatDateText(data: GameDetailsObject): String {
        return when (data.gameState) {
            GameStatus.POST -> (parseZonedDateTime(data.gameHeader?.date.stringOrEmpty())).formatZoned("MMMM dd, yyyy")
            GameStatus.LIVE -> ""
            else -> formatGameDate(data.gameHeader?.date.stringOrEmpty(), data.gameHeader?.isPost.booleanOrFalse())
        }
    }

    /**
     * LIVE and PRE share the same rule: "vs" when the home-team flag is true and "@" otherwise.
     * Any other state gives an empty string.
     */
    private fun formatStatusText(data: GameDetailsObject) =
            when (data.gameState) {
                GameStatus.POST -> "FINAL"
                GameStatus.LIVE -> {
                    if (data.gameHeader?.isHomeTeamAbrValid.booleanOrFalse()) {
                        "vs"
                    } else {
                        "@"
                    }
                }
                GameStatus.PRE -> {
                    if (data.gameHeader?.isHomeTeamAbrValid.booleanOrFalse()) {
                        "vs"
                    } else {
                        "@"
                    }
                }
                else -> ""
            }

    /**
     * Any status other than success on either side, including an error, posts loading. For
     * example, game details at SUCCESS with play-by-play at ERROR gives loading.
     */
    private fun emitRefreshState() {
        if (gameState.value?.status == ResourceState.SUCCESS &&
                playByPlayState.value?.first?.status == ResourceState.SUCCESS) {
            refreshState.postValue(Resource.success(Unit))
        } else {
            refreshState.postValue(Resource.loading())
        }
    }

    /**
     * Sections are added in a fixed order: recap, leaders, statistics, last play, story page. Each
     * section appears only when its data is present.
     */
    private fun buildFeedItems(t: GameDetailsObject, lastSelected: Int): List<TypedListItem> =
            ArrayList<TypedListItem>().apply {
                // The recap is added if the highlights have non-empty content, a featured video or
                // a featured article.
                if (t.highlightsObject?.content?.isNotEmpty() ?: false || t.highlightsObject?.featuredVideo != null ||
                        t.highlightsObject?.featuredArticle != null) {
                    add(RecapViewModel(t.highlightsObject!!, t.recapArticle))
                }
                if (t.gameLeaders != null) {
                    // The roster is whatever leaders holds at the moment and may be null.
                    add(TeamLeadersViewModel(t.gameLeaders!!, roster = leaders.value))
                }
                if (t.teamStats != null) {
                    add(GameStatisticsViewModel(t.teamStats!!, liveGame = t.gameHeader?.isLive.booleanOrFalse()))
                }
                if (t.gameFlow != null) {
                    add(LastPlayViewModel(t.gameFlow!!))
                }
                if (t.gameShotObject != null) {
                    add(StoryPageViewModel(lastSelected, t.gameShotObject!!))
                }
            }

    inner class GameDetailsObserver : DisposableSingleObserver<GameDetailsObject>() {
        override fun onSuccess(t: GameDetailsObject) {
            // A live packet is merged into the current game data, which is null on the first
            // packet. Other states replace the data outright.
            if (t.gameState == GameStatus.LIVE) {
                Timber.tag("GameTracker").d("Last $eventSequence")

                applyGameData(liveGameDiffMapper.mergeGameState(gameState.value?.data, t))
            } else {
                disposables.isDisposed
                applyGameData(t)
            }
        }

        override fun onError(e: Throwable) {
            Timber.tag("GameTracker").e(e)
            // The last good data is kept alongside the error, so the screen can keep showing it.
            gameState.postValue(Resource(ResourceState.ERROR, gameState.value?.data, e))
        }

    }

    /**
     * Wraps each box score result or error together with the isLive flag.
     */
    inner class BoxScoreObserver(private val isLive: Boolean) : DisposableSingleObserver<BoxScore>() {
        override fun onSuccess(t: BoxScore) {
            boxScoreState.postValue(Resource.success(t) to isLive)
        }

        override fun onError(e: Throwable) {
            boxScoreState.postValue(Resource.error<BoxScore>(e) to isLive)
        }
    }

    /**
     * Does the same for play-by-play. Each result also feeds refreshState through the mediator.
     */
    inner class PlayByPlayObserver(private val isLive: Boolean) : DisposableSingleObserver<PlayByPlayObject>() {
        override fun onSuccess(t: PlayByPlayObject) {
            playByPlayState.postValue(Resource.success(t) to isLive)
        }

        override fun onError(e: Throwable) {
            playByPlayState.postValue(Resource.error<PlayByPlayObject>(e) to isLive)
        }

    }


    /*========================================================================*/
    /*                         Public Methods                                 */
    /*========================================================================*/

    fun loadGame(gameID: String, isLive: Boolean) {
        // The area filter is the user's stored geocode area; reading it blocks until the cache
        // answers.
        teamFilter =
                userDataRepository.getTickets().blockingGet().area.stringOrEmpty()
        // Loading is posted with no data, so emitRefreshState reports loading until new details
        // arrive.
        this.gameId = gameID
        gameState.postValue(Resource(ResourceState.LOADING, null, null))
        when {
            isLive -> {
                // Each interval fires at once and then every ten seconds, and every tick builds a
                // new observer.
                disposables.add(Observable
                        .interval(0, 10, TimeUnit.SECONDS)
                        .subscribe {
                            gameDetails.execute(
                                    GameDetailsObserver(),
                                    GamePacketUseCase.Params(gameID, eventSequence.get(), seasonYear, teamFilter)
                            )
                        })
                // The box score poll runs on its own interval, independent of the game details
                // poll.
                disposables.add(Observable.interval(0, 10, TimeUnit.SECONDS).subscribe {
                    boxScore.execute(
                            BoxScoreObserver(isLive),
                            GameUseCase.Params(gameID, seasonYear)
                    )
                })
                disposables.add(Observable.interval(0, 10, TimeUnit.SECONDS).subscribe {
                    playByPlay.execute(
                            PlayByPlayObserver(isLive),
                            GetPlayByPlay.Params(gameId, seasonYear)
                    )
                })
            }
            else -> {
                // A one-shot load uses Params.create instead of the constructor used by the
                // polling branch.
                gameDetails.execute(
                        GameDetailsObserver(),
                        GamePacketUseCase.Params.create(gameID, eventSequence.get(), seasonYear, teamFilter)
                )
                boxScore.execute(
                        BoxScoreObserver(isLive),
                        GameUseCase.Params(gameID, seasonYear)
                )
                playByPlay.execute(
                        PlayByPlayObserver(isLive),
                        GetPlayByPlay.Params(gameId, seasonYear)
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the polling and releases the three use cases when the ViewModel is cleared.
        releaseResources()
    }

    fun setSeasonInfo(isSummerLeague: Boolean, seasonYear: String) {
        this.seasonYear = seasonYear
        // A summer league game hides the view bound to visibility, and any other game shows it.
        if (!isSummerLeague) {
            visibility.postValue(View.VISIBLE)
        } else {
            visibility.postValue(View.GONE)
        }
    }

}
