/*
 * Loads a game's streaming options and exposes them to the screen, and lets the user toggle
 * playback depending on where their tickets place them. loadGame gets the current season year,
 * either from the cached nbaSeasonsData or by running SeasonsUseCase first. It then runs
 * GameYearUseCase with the game id, that year and the ticket area. Every state of that request
 * goes into streamingOptionsProcessor, and the mapped LiveData fields derive from it.
 * setGameHeader must be called before onPlaybackButtonClicked can act.
 */
package com.daltafen.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.data3.AppDataRepository
import app.location.SingleEventLiveData
import app.model.GameHeader
import app.model.StreamingOptionsObject
import app.model.GeoCode
import com.daltafen.domain.model.NBASeasonsObject
import com.daltafen.ui.state.ResourceState
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import model.BaseViewModel
import logging.Logger2
import usecase2.GameYearUseCase
import usecase2.SeasonsUseCase
import io.reactivex.observers.DisposableSingleObserver

class WatchAndListenViewModel @Inject constructor(
    private val streamingOptions: GameYearUseCase,
    private val userDataRepository: AppDataRepository,
    getNBASeasons: SeasonsUseCase
) : BaseViewModel() {

    private val nbaSeasonsUseCase = getNBASeasons

    var gameId: String = ""
        private set

    /**
     * A BehaviorProcessor replays its latest Resource to each new subscriber, so a LiveData
     * observed late still gets the current state.
     */
    private val streamingOptionsProcessor: BehaviorProcessor<Resource<StreamingOptionsObject>> = BehaviorProcessor.create()
    private val gameDetailsProcessor = BehaviorProcessor.create<GameHeader>()
    /**
     * Starts at false so that firstOrError in onPlaybackButtonClicked resolves at once, even
     * before any click.
     */
    private val playbackToggleProcessor = BehaviorProcessor.createDefault(false)
    private val watchAndListenImage = streamingOptionsProcessor.map(::mapToImageUrl).toLiveData()
    private val isHomeGame = gameDetailsProcessor.map(::mapToIsHomeGame).toLiveData()

    val watchAndListenGames = streamingOptionsProcessor.map(::mapToGameList).toLiveData()
    val watchAndListenItem = streamingOptionsProcessor.map(::mapToWatchAndListenItem).toLiveData()
    val playbackToggle = playbackToggleProcessor.toLiveData()
    val playbackUnavailableEvent = SingleEventLiveData<Unit>()


    val nbaSeasonsData = MutableLiveData<Resource<NBASeasonsObject>>(null)
    private val resetEvent = MutableLiveData<Resource<Unit>>()
    val errorEvent = MutableLiveData<Resource<Unit>>()
    val topMargin = MutableLiveData<Int>(8)
    val topAlpha = MutableLiveData<Float>(0.0f)
    val bottomMargin = MutableLiveData<Int>(8)
    val bottomAlpha = MutableLiveData<Float>(0.0f)
    val loadStatus = MutableLiveData<Resource<Unit>>()
    val visibility = MutableLiveData<Int>()

    fun onPlaybackButtonClicked() {
        // The zip waits for one value from each source. gameDetailsProcessor has no default, so
        // nothing is emitted until setGameHeader has run at least once.
        disposables += Single.zip(
            playbackToggleProcessor.firstOrError(),
            userDataRepository.getTickets(),
            gameDetailsProcessor.firstOrError(),
            ::combinePlaybackState
        ).subscribeBy(onError = { Logger2.getLogger("WatchAndListenViewModel").error(it) }) {
            // Playback can only be toggled for these geo codes
            if (it.second.area in listOf("territory", "bay", "arena", "district")) {
                // Flips the stored value, for example false to true, and playbackToggle observers
                // receive the new value.
                playbackToggleProcessor.onNext(!it.first)
            } else {
                // Any other area, including a null one, fires a one-shot event instead of changing
                // the toggle.
                playbackUnavailableEvent.setValue(Unit)
            }
        }
    }

    fun setGameHeader(gameHeader: GameHeader) {
        gameDetailsProcessor.onNext(gameHeader)
    }

    override fun start() {

    }

    /**
     * loadStatus reports loading at once, then success or error from whichever observer finishes
     * the chain.
     */
    fun loadGame(gameId: String) {
        this.gameId = gameId
        loadStatus.postValue(Resource.loading())
        val cachedData = nbaSeasonsData.value
        // Reuse the loaded seasons unless the previous load failed
        if (cachedData?.isError == false) {
            Logger2.getLogger("NBASeasonData").debug("Cached data")
            // Loading is pushed before the request, so the mapped streams show loading instead of
            // the previous game's data.
            streamingOptionsProcessor.onNext(Resource.loading())
            streamingOptions.execute(
                StreamingOptionsObserver(),
                GameYearUseCase.GameYearParams(gameId, cachedData.data?.currentYear!!, userDataRepository.getTickets().blockingGet().area.orEmpty())
            )

        } else {
            // The observer keeps its own gameId, so it requests options for the game that was
            // asked for when this call was made.
            nbaSeasonsUseCase.execute(SeasonsObserver(gameId))
            Logger2.getLogger("NBASeasonData").debug("Getting data")
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing both use cases stops pending observers from posting after the view model is
        // cleared.
        nbaSeasonsUseCase.dispose()
        streamingOptions.dispose()
    }

    inner class SeasonsObserver(private val gameId: String) : DisposableSingleObserver<NBASeasonsObject>() {
        override fun onSuccess(t: NBASeasonsObject) {
            // The cached result lets later loadGame calls skip the seasons request.
            nbaSeasonsData.postValue(Resource(ResourceState.SUCCESS, t, null))
            streamingOptionsProcessor.onNext(Resource.loading())
            streamingOptions.execute(
                StreamingOptionsObserver(),
                GameYearUseCase.GameYearParams(gameId, t.currentYear, userDataRepository.getTickets().blockingGet().area.orEmpty())
            )
        }

        override fun onError(e: Throwable) {
            Logger2.getLogger("WatchAndListenViewModel").error(e)
            // Storing the error, rather than leaving the old value, forces the next loadGame to
            // fetch seasons again.
            nbaSeasonsData.postValue(Resource(ResourceState.ERROR, null, e))
            loadStatus.postValue(Resource.error(e))
        }

    }

    inner class StreamingOptionsObserver : DisposableSingleObserver<StreamingOptionsObject>() {
        override fun onSuccess(t: StreamingOptionsObject) {
            streamingOptionsProcessor.onNext(Resource.success(t))
            loadStatus.postValue(Resource.success(Unit))
        }

        override fun onError(e: Throwable) {
            // The failure goes to errorEvent and loadStatus only, so streamingOptionsProcessor
            // keeps its last value, which is the loading Resource.
            errorEvent.postValue(Resource.error(e))
            loadStatus.postValue(Resource.error(e))
        }

    }

    companion object {

        private fun mapToIsHomeGame(it: GameHeader) = it.isHomeTeamFlagged

        /**
         * The status is kept, and only the data is narrowed. For example, options holding two
         * AppStreamingOption and one BasicStreamingOption give a list of the two App entries.
         */
        private fun mapToGameList(it: Resource<StreamingOptionsObject>): Resource<List<StreamingOptionsObject.StreamingOption.AppStreamingOption>?> = when (it.status) {
            ResourceState.SUCCESS -> Resource.success(it.data?.streamingOptions?.filterIsInstance<StreamingOptionsObject.StreamingOption.AppStreamingOption>())
            ResourceState.LOADING -> Resource.loading()
            ResourceState.ERROR -> Resource.error(it.message)
            ResourceState.IDLE -> Resource.idle()
        }

        /**
         * Takes the first BasicStreamingOption. A success with no such option yields success with
         * null data.
         */
        private fun mapToWatchAndListenItem(it: Resource<StreamingOptionsObject>): Resource<StreamingOptionsObject.StreamingOption.BasicStreamingOption?> = when (it.status) {
            ResourceState.SUCCESS -> Resource.success(it.data?.streamingOptions?.filterIsInstance<StreamingOptionsObject.StreamingOption.BasicStreamingOption>()?.firstOrNull())
            ResourceState.LOADING -> Resource.loading()
            ResourceState.ERROR -> Resource.error(it.message)
            ResourceState.IDLE -> Resource.idle()
        }

        private fun mapToImageUrl(it: Resource<StreamingOptionsObject>): Resource<String?> = when (it.status) {
            ResourceState.SUCCESS -> Resource.success(it.data?.watchAndListenImage)
            ResourceState.LOADING -> Resource.loading()
            ResourceState.ERROR -> Resource.error(it.message)
            ResourceState.IDLE -> Resource.idle()
        }

        /**
         * The Triple keeps the zip's source order: toggle first, then geo code, then header.
         */
        private fun combinePlaybackState(playbackToggleProcessor: Boolean, geoCode: GeoCode, game: GameHeader) = Triple(playbackToggleProcessor, geoCode, game)
    }


}
