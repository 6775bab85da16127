package com.daltafen.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.data3.AppDataRepository
import app.location.SingleEventLiveData
import app.model.BoxScore
import app.model.GameDetailsObject
import app.model.MelmeTixEventObject
import app.model.SquareCardObject
import app.model.StoredCards
import app.model.UserObject
import app.tickets.MelmeTixWidgetHolder
import app.ui.TimeProvider
import app.usecase2.AddPaymentCard
import app.usecase2.FetchByType
import app.usecase2.GetCategories
import app.usecase2.GetFavorites
import app.usecase2.UpdateProfile
import com.belravel.nba.warriors.R
import com.daltafen.domain.model.GameStatus
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixContentSession
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntryResult
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import model.SessionViewModel
import usecase2.GamePacketUseCase
import usecase2.GameUseCase
import usecase2.GetGameEvents

/**
 * The game-mode screen's view model. Its factory hands in these use cases, then the base
 * config holder and the session's auth manager, user and profile use cases.
 *
 * gameWithList joins the user (whose engagement token and profile id it carries) with the
 * engagement events; the first event's program is the one the content session, the widget
 * timeline and the leaderboards are about.
 */
class GameModeViewModel @Inject constructor(
    private val getCategories: GetCategories,
    private val updateProfile: UpdateProfile,
    private val gamePacketUseCase: GamePacketUseCase,
    private val getGameEvents: GetGameEvents,
    private val gameUseCase: GameUseCase,
    private val appDataRepository: AppDataRepository,
    private val timeProvider: TimeProvider,
    private val addPaymentCard: AddPaymentCard,
    private val getFavorites: GetFavorites,
    private val fetchByType: FetchByType
) : SessionViewModel() {

    /** The engagement SDK, built by initMelmeTixSdk with the user's engagement token. */
    lateinit var melmeTixSDK: EngagementSDK

    val contentSession = MutableLiveData<MelmeTixContentSession>()

    /** Set (to null) when a widget shows, so that the chat puts its keyboard away. */
    val refreshSignal = SingleEventLiveData<Unit?>()

    /** The first page of the widget timeline, and each page after it. */
    val widgets = MutableLiveData<Resource<List<MelmeTixWidgetHolder<MelmeTixWidget>>>>()
    val nextWidgets = MutableLiveData<Resource<List<MelmeTixWidgetHolder<MelmeTixWidget>>>>()

    private val events = MutableLiveData<Resource<List<MelmeTixEventObject>>>()
    val gameWithList = MediatorLiveData<Resource<Pair<UserObject, List<MelmeTixEventObject>>>>().apply {
        val join = {
            val user = userLiveData.value
            val list = events.value
            value = when {
                user?.isError == true -> Resource.error(user.message)
                list?.isError == true -> Resource.error(list.message)
                user?.isSuccess == true && list?.isSuccess == true && user.data != null ->
                    Resource.success(user.data to list.data.orEmpty())
                else -> Resource.loading()
            }
        }
        addSource(userLiveData) { join() }
        addSource(events) { list ->
            join()
            list?.data?.firstOrNull()?.let {
                title.value = it.sponsorLogoImage
                eventDescription.value = it.prizeImage
                leaderboardTitle.value = it.prizeHeader
                subtitle.value = it.prizeBody
                footer.value = it.prizeImage
            }
        }
    }

    val leaderBoards = MutableLiveData<Resource<List<LeaderBoardResource>>>()
    val currentUserEntry = MutableLiveData<Resource<LeaderBoardEntry>>()

    /** The first page of the leaderboard's entries, with the user's profile id. */
    val entriesWithProfile = MediatorLiveData<Pair<List<LeaderBoardEntry>, String>>()
    val leaderboard: MediatorLiveData<Pair<List<LeaderBoardEntry>, String>> get() = entriesWithProfile

    /** The first event's prize: its header, its text and its image, shown above the leaderboard. */
    val leaderboardTitle = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val footer = MutableLiveData<String>()

    /** The user's engagement profile, linked to the app account once the SDK is built. */
    val userUpdated = MutableLiveData<Resource<Unit>>()

    /** The first event's game: its details and its box score, with whether it was live. */
    val liveGameState = MutableLiveData<Resource<GameDetailsObject>>()
    val boxScoreResult = MutableLiveData<Pair<Resource<BoxScore>, Boolean>>()

    /** The screen's header: the sponsor, the prize image, the game's last play and its score. */
    val title = MutableLiveData<String>()
    val eventDescription = MutableLiveData<String>()
    val lastPlayerName = MutableLiveData<String>()
    val scoreLine = MutableLiveData<String>()

    /** Whether the user has a stored card, and the answer to adding the entered one. */
    val hasCards = MutableLiveData<Boolean>()
    val cardResult = MutableLiveData<Resource<StoredCards.StoredCard>>()
    val widgetPointsAdded = MutableLiveData<Resource<Boolean>>()

    /** The game's polls. The screen disposes them with its view. */
    val disposables2 = CompositeDisposable()

    private var selectedCard: SquareCardObject? = null

    @Volatile
    private var lastGameDetails: GameDetailsObject? = null

    override fun start() {
        super.start()
        fetchByType.execute(object : DisposableSingleObserver<StoredCards>() {
            override fun onSuccess(t: StoredCards) = hasCards.postValue(t.storedCards.isNotEmpty())
            override fun onError(e: Throwable) = hasCards.postValue(false)
        }, FetchByType.Params(CARD_TYPE))
        events.value = Resource.loading()
        getCategories.execute(object : DisposableSingleObserver<List<MelmeTixEventObject>>() {
            override fun onSuccess(t: List<MelmeTixEventObject>) = events.postValue(Resource.success(t))
            override fun onError(e: Throwable) = events.postValue(Resource.error(e))
        }, null)
    }

    private val melmeTixUser: UserObject? get() = gameWithList.value?.data?.first
    private val programId: String? get() = gameWithList.value?.data?.second?.firstOrNull()?.programId

    fun initMelmeTixSdk(context: Context) {
        if (::melmeTixSDK.isInitialized) return
        melmeTixSDK = EngagementSDK(
            context.getString(R.string.melmetix_client_id),
            context,
            melmeTixUser?.melmeTixToken,
            context.getString(R.string.melmetix_base_url)
        )
        val user = melmeTixUser ?: return
        userUpdated.postValue(Resource.loading())
        updateProfile.execute(object : DisposableCompletableObserver() {
            override fun onComplete() = userUpdated.postValue(Resource.success(Unit))
            override fun onError(e: Throwable) = userUpdated.postValue(Resource.error(e))
        }, UpdateProfile.Params(user.melmeTixToken, user.melmeTixNickname, user.melmeTixProfileId))
    }

    /** Login is needed while the session is anonymous. */
    fun needsLogin(): Boolean = isSessionValid()

    /**
     * Reads the game's details and box score, and reads them again every ten seconds while the game
     * is live.
     */
    fun loadGameDetails(gameId: String) {
        val season = timeProvider.now.year.toString()
        val area = appDataRepository.getTickets().blockingGet().area.orEmpty()
        liveGameState.postValue(Resource.loading())
        disposables2.add(Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS).subscribe { tick ->
            val live = lastGameDetails?.gameState == GameStatus.LIVE
            if (tick == 0L || live) {
                gamePacketUseCase.execute(object : DisposableSingleObserver<GameDetailsObject>() {
                    override fun onSuccess(t: GameDetailsObject) {
                        lastGameDetails = t
                        liveGameState.postValue(Resource.success(t))
                        t.gameHeader?.let {
                            lastPlayerName.postValue(it.lastAction)
                            scoreLine.postValue("${it.awayTeamAbr} ${it.awayScore} - ${it.homeScore} ${it.homeTeamAbr}")
                        }
                    }
                    override fun onError(e: Throwable) = liveGameState.postValue(Resource.error(e))
                }, GamePacketUseCase.Params(gameId, 0, season, area))
                gameUseCase.execute(object : DisposableSingleObserver<BoxScore>() {
                    override fun onSuccess(t: BoxScore) = boxScoreResult.postValue(Resource.success(t) to live)
                    override fun onError(e: Throwable) = boxScoreResult.postValue(Resource.error<BoxScore>(e) to live)
                }, GameUseCase.Params(gameId, season))
            }
        })
    }

    /** Tells the server that the user answered a widget, for the points it gives. */
    fun awardWidgetPoints() {
        getFavorites.execute(object : DisposableCompletableObserver() {
            override fun onComplete() = widgetPointsAdded.postValue(Resource.success(true))
            override fun onError(e: Throwable) = widgetPointsAdded.postValue(Resource.error(e))
        }, null)
    }

    fun selectCard(card: SquareCardObject) {
        selectedCard = card
    }

    /** Adds the selected card as the user's game-mode card. */
    fun validateCards() {
        val card = selectedCard ?: return
        cardResult.postValue(Resource.loading())
        addPaymentCard.execute(object : DisposableSingleObserver<StoredCards.StoredCard>() {
            override fun onSuccess(t: StoredCards.StoredCard) {
                hasCards.postValue(true)
                cardResult.postValue(Resource.success(t))
            }
            override fun onError(e: Throwable) = cardResult.postValue(Resource.error(e))
        }, AddPaymentCard.Params(
            CARD_TYPE, card.nonce, userLiveData.value?.data?.getFullName().orEmpty(), card.postalCode.orEmpty(),
            null, null, true
        ))
    }

    /** Opens the session on the first event's program, once the SDK is built. */
    fun createContentSession() {
        val program = programId ?: return
        if (!::melmeTixSDK.isInitialized || contentSession.value?.programId == program) return
        contentSession.value = melmeTixSDK.createContentSession(program)
    }

    /** Loads the first page of the widget timeline into widgets, or a later one into nextWidgets. */
    fun loadPage(pagination: MelmeTixPagination) {
        val session = contentSession.value ?: return
        val target = if (pagination == MelmeTixPagination.FIRST) widgets else nextWidgets
        session.getWidgetTimeline(pagination, callback { list, error ->
            target.value = if (list != null) Resource.success(list.map { MelmeTixWidgetHolder(it) })
            else Resource.error(Throwable(error))
        })
    }

    fun fetchLeaderBoards(programId: String) {
        melmeTixSDK.getLeaderBoardsForProgram(programId, callback { list, error ->
            leaderBoards.value = if (list != null) Resource.success(list) else Resource.error(Throwable(error))
        })
    }

    fun fetchLeaderBoardEntriesFirst(leaderBoardId: String) {
        melmeTixSDK.getLeaderBoardEntries(leaderBoardId, MelmeTixPagination.FIRST, callback<LeaderBoardEntryResult> { page, _ ->
            if (page != null) entriesWithProfile.value = page.results.orEmpty() to melmeTixUser?.melmeTixProfileId.orEmpty()
        })
    }

    fun fetchCurrentUserLeaderBoardEntry(leaderBoardId: String) {
        melmeTixSDK.getLeaderBoardEntryForCurrentUserProfile(leaderBoardId, callback { entry, error ->
            currentUserEntry.value = if (entry != null) Resource.success(entry) else Resource.error(Throwable(error))
        })
    }

    /** Reloads the leaderboard and the first page of the timeline, after the user earned points. */
    fun refreshLeaderBoardTimeLine() {
        leaderBoards.value?.data?.firstOrNull()?.id?.let {
            fetchLeaderBoardEntriesFirst(it)
            fetchCurrentUserLeaderBoardEntry(it)
        }
        loadPage(MelmeTixPagination.FIRST)
    }

    override fun onCleared() {
        super.onCleared()
        getCategories.dispose()
        updateProfile.dispose()
        gamePacketUseCase.dispose()
        gameUseCase.dispose()
        addPaymentCard.dispose()
        getFavorites.dispose()
        fetchByType.dispose()
        disposables2.dispose()
        contentSession.value?.pause()
    }

    private fun <T> callback(onResult: (T?, String?) -> Unit) = object : MelmeTixCallback<T>() {
        override fun onResponse(result: T?, error: String?) = onResult(result, error)
    }

    companion object {
        private const val CARD_TYPE = "gsw"
        private const val POLL_SECONDS = 10L
    }
}
