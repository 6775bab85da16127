/*
 * Builds the home feed: HomeObserver takes the module list from the home use case, adds a
 * GamedayView divider and a GameModeObject banner where a game is near, stores the result in
 * homeData and posts it through mapToViewModels on homeModules. Later sources rewrite homeData and
 * post it again through the apply functions: live score polling from subscribeLiveGame, streaming
 * tokens and Vimeo checks. CountDownTimers schedule forced reloads or video checks at game start,
 * game end, video start and stream end, and onCleared cancels them. Mediators set up in init
 * combine the user, device, carrier and ECID results into gameHeaderLive, and the user and
 * settings results into adobeInformationLive.
 */
package com.daltafen.ui.viewmodel

import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.media.CarouselItemViewModel
import app.media.ChannelViewModel
import app.media.ArticleViewModel
import app.media.SettingsViewModel
import app.media.VideoModuleViewModel
import app.media.VimeoVideoViewModel
import com.daltafen.domain.model.GameStatus
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.isBetweenInclusive
import com.daltafen.ui.utils.minutesBetween
import com.daltafen.ui.utils.hoursBetween
import com.daltafen.ui.utils.toFormattedString
import com.daltafen.ui.utils.toPst
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.model.AdobeInformation
import app.model.AppConfig
import app.model2.AppSettings
import app.model.ArticleContent
import app.model.ArticleModuleObject
import app.model.CarouselObject
import app.model.CollectionsObject
import app.model.ConferenceStandings
import app.model.DesignatedDriverModules
import app.model.EventModuleObject
import app.model.GameDetailsObject
import app.model.GameHeader
import app.model.GameModeObject
import app.model.GamedayView
import app.model.ImageGalleryModuleObject
import app.model.ImageLinkOutModule
import app.model.ImageModule
import app.model.LiveGameObject
import app.model.LiveUpdate
import app.model.PlayerSpotlight
import app.model.PlayerStatsHomeObject
import app.model.PostGameObject
import app.model.PromotionImage
import app.model.StorytellerObject
import app.model.StreamingTokenObject
import app.model.TeamLeaders
import model.UpcomingEventsObject
import app.model.UpcomingGameObject
import app.model.VideoModule
import app.model.VimeoVideoModuleObject
import format.orEmptyText
import com.daltafen.remote.utils.orFalse
import format.toText
import usecase2.GamePacketUseCase
import usecase2.GetGameEvents
import usecase2.UserAreaUseCase
import app.viewmodel.EventModuleViewModel
import app.viewmodel.GameBookmarkViewModel
import app.viewmodel.GameDayViewModel
import app.viewmodel.GameItemViewModel
import app.viewmodel.GameModuleViewModel
import app.viewmodel.HeaderModuleViewModel
import app.viewmodel.HomeModuleItem
import app.viewmodel.ModuleDataViewModel
import app.viewmodel.ArticleQuoteViewModel
import app.viewmodel.PlayerSpotlightViewModel
import app.viewmodel.PlayerStatsHomeViewModel
import app.viewmodel.PreviousGameViewModel
import app.viewmodel.PromotionImageViewModel
import app.viewmodel.SubtitledItemViewModel
import app.viewmodel.TicketListItemViewModel
import app.viewmodel.DataModuleViewModel
import app.viewmodel.UpcomingGameViewModel
import app.location.SingleEventLiveData
import model.SessionViewModel
import org.threeten.bp.LocalDate
import prefs.PrefsCache
import app.data3.AppDataRepository
import app.data2.Resource
import app.ui.TimeProvider
import app.usecase2.FetchRewardList
import app.usecase2.GetDeviceStatus
import app.usecase2.GetEvents
import app.usecase2.GetPreferences
import app.usecase2.SetEventAttendance
import app.usecase2.SaveEvent
import app.usecase2.SetEventReminder
import app.usecase2.SubmitDeviceInfo
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

/**
 * sharedPreferences is field-injected, so it is only set after construction; start() and
 * mapToViewModels use it, and reading it earlier throws UninitializedPropertyAccessException.
 */
class HomeModuleViewModel @Inject constructor(
    private val home: UserAreaUseCase,
    private val bookmarkEvent: SaveEvent,
    private val attendingEvent: SetEventAttendance,
    private val remindMeEvent: SetEventReminder,
    private val liveGame: GetGameEvents,
    private val gameDetails: GamePacketUseCase,
    private val getUserSettings: GetEvents,
    private val userDataRepository: AppDataRepository,
    private val dateProvider: TimeProvider,
    private val getDeviceModel: GetDeviceStatus,
    private val setDeviceModel: SubmitDeviceInfo,
    private val getStreamingToken: GetPreferences,
    private val getVimeoVideos: FetchRewardList,
    private val remoteConfig: FirebaseRemoteConfig
) : SessionViewModel() {

    /**
     * When false, insertLiveWindowModule adds no GamedayView. The live window checks still run, so
     * the refresh timer is still scheduled.
     */
    var dateDividerEnabled = false
    /**
     * When false, insertLiveBanner returns at once: no GameModeObject is added and it starts no
     * scroll timer.
     */
    var liveWindowEnabled = false
    /**
     * Copied into liveEnabled on the LIVE header entry each time that entry is set.
     */
    var liveGameEnabled = false

    // Timers
    private var preGameTimer: CountDownTimer? = null
    /**
     * Started only by isInLiveWindow, and only while null. onFinish resets it to null, so at most
     * one refresh is pending.
     */
    private var refreshTimer: CountDownTimer? = null
    /**
     * Shared by video-start scheduling and stream-end scheduling. Each start cancels the previous
     * timer, so only the latest schedule survives.
     */
    private var moduleRemoveTimer: CountDownTimer? = null
    /**
     * Set by scheduleReminder. A forced loadHome cancels it.
     */
    private var liveEndTimer: CountDownTimer? = null
    /**
     * Replaced only when null or when override is passed, so a later call without override cannot
     * move a pending reload.
     */
    private var scrollTimer: CountDownTimer? = null

    /**
     * Taken from loadStoryteller on each loadHome and passed to every StorytellerItemViewModel
     * built afterwards.
     */
    private var storytellerEnabled = false
    var lastSyncMillis = 0L
    /**
     * When true, mapToViewModels inserts two StorytellerObject rows into every mapped feed.
     */
    var trendingNowEnabled = false

    @Inject
    lateinit var sharedPreferences: PrefsCache

    /**
     * The latest module list, with the divider and banner already inserted. subscribeLiveGame
     * reads it, and the apply functions replace it whenever live, token or video data arrives.
     */
    private var homeData: DesignatedDriverModules? = null
    /**
     * HomeObserver subscribes only while this is false. It becomes false when game details report
     * a state other than LIVE, or when the poll fails.
     */
    var liveGameSubscribed = false
        private set
    var headerIndex = 0
    /**
     * A forced loadHome resets it to 0.
     */
    var retryCount = 0

    /**
     * Holds only the live game polling subscription. It is cleared before each new subscription,
     * by clearDisposables and by onCleared.
     */
    private val liveGameDisposables = CompositeDisposable()
    private val loading = ObservableBoolean(false)
    /**
     * getGameHeaderFor also reads the last posted list, to reuse carousel view models that match.
     */
    val homeModules = MutableLiveData<Resource<List<BaseHomeModuleViewModel>>>()
    val refreshing = MutableLiveData<Boolean>()
    val forceRefreshed = MutableLiveData<Boolean>()
    val settingsLive = MutableLiveData<Resource<AppSettings>>()
    private val configLive = MutableLiveData<Resource<AppConfig>>()
    private val gswGameLive = MutableLiveData<Boolean>()
    val ticketRequired = ObservableBoolean(false)
    val deviceIdLive = MutableLiveData<Resource<String>>()
    /**
     * Posts success with (deviceModel, carrier, ecid) only when one of them differs from the
     * stored user values. It posts idle when all match, and loading while any source is not yet a
     * success.
     */
    val gameHeaderLive = MediatorLiveData<Resource<Triple<String, String, String>>>()
    val liveVisible = ObservableBoolean(false)
    val gameDayLive = MutableLiveData<Boolean>()
    val liveGameActive = MutableLiveData<Boolean>()
    val liveModeLive = MutableLiveData<Boolean>()
    val liveMode: Boolean get() = liveModeLive.value == true
    /**
     * True only when gameDayLive is true and liveGameActive is not. Example: game day true and
     * live false gives true; once the live subscription posts true, it becomes false.
     */
    val headerShownLive = MediatorLiveData<Boolean>()
    val carrierLive = MutableLiveData<Resource<String>>()
    val ecidLive = MutableLiveData<Resource<String>>()
    /**
     * start() posts loading. Success is posted only once user and settings are both successful;
     * until then the previous value stays.
     */
    val adobeInformationLive = MediatorLiveData<Resource<AdobeInformation>>()
    /**
     * Posted only by a scroll timer created with scrollHomeFeed set, just before it forces a
     * reload.
     */
    val refreshSignal = SingleEventLiveData<Unit?>()
    var featured2 = true
    /**
     * A list of (state key, game object) pairs in the insertion order of headerItems.
     */
    val headerItemsLive = MutableLiveData<List<Pair<String, Any>>>()

    // Game header entries keyed by state: LIVE, POST, POST-TODAY, PRE, PRE-TODAY, PRE-NEXT
    private val headerItems = LinkedHashMap<String, Any>()
    val bookmarkedLive = MutableLiveData<Boolean>(false)
    val attendingLive = MutableLiveData<Boolean>(false)
    val remindMeLive = MutableLiveData<Boolean>(false)
    /**
     * Appended as the clientId query value to stream URLs in applyStreamingToken.
     */
    var streamingClientId = ""
    /**
     * Read from the ticket area on every loadHome; sent as the region on game detail requests.
     */
    var region = ""
        private set
    /**
     * Set from the live game when subscribeLiveGame starts polling.
     */
    var gameId = ""
        private set
    /**
     * Computed once at construction. buildGameHeaders keeps only games whose seasonYear equals it,
     * and it is sent as the year on live game requests.
     */
    var currentYear = dateProvider.now.year
    val liveGameHeader = MutableLiveData<GameHeader>()

    /**
     * postValue applies each result asynchronously. The lambdas read the other source's current
     * value at callback time, so either source changing recomputes headerShownLive.
     */
    init {
        headerShownLive.addSource(liveGameActive) {
            headerShownLive.postValue(gameDayLive.value.orFalse() && !it)
        }
        headerShownLive.addSource(gameDayLive) {
            headerShownLive.postValue(it && !liveGameActive.value.orFalse())
        }
        // Any of the four sources changing triggers a full recomputation in updateGameHeader.
        gameHeaderLive.addSource(userLiveData) { updateGameHeader() }
        gameHeaderLive.addSource(deviceIdLive) { updateGameHeader() }
        gameHeaderLive.addSource(carrierLive) { updateGameHeader() }
        gameHeaderLive.addSource(ecidLive) { updateGameHeader() }
        // Either user or settings changing reruns updateGameDetails, which posts only when both
        // are present and successful.
        adobeInformationLive.addSource(userLiveData) { updateGameDetails() }
        adobeInformationLive.addSource(settingsLive) { updateGameDetails() }
    }

    /**
     * Each use case is disposed here. The poll built from liveGame and gameDetails lives in
     * liveGameDisposables, so clearing that stops it. Cancelling every timer keeps their onFinish
     * from starting reloads after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        home.dispose()
        bookmarkEvent.dispose()
        attendingEvent.dispose()
        remindMeEvent.dispose()
        liveGameDisposables.clear()
        getUserSettings.dispose()
        getDeviceModel.dispose()
        setDeviceModel.dispose()
        getStreamingToken.dispose()
        getVimeoVideos.dispose()

        preGameTimer?.cancel()
        refreshTimer?.cancel()
        moduleRemoveTimer?.cancel()
        liveEndTimer?.cancel()
        scrollTimer?.cancel()
    }

    /**
     * Resets the game mode flag to false; mapToViewModels sets it to true again while a
     * GameModeObject window covers now.
     */
    override fun start() {
        super.start()
        adobeInformationLive.postValue(Resource.loading())
        sharedPreferences.getPrefs().edit().putBoolean("game_mode_game_details", false).apply()
    }

    fun setLoading(value: Boolean) {
        loading.set(value)
    }

    fun setLiveVisible(value: Boolean) {
        liveVisible.set(value)
    }

    /**
     * Stops live polling but leaves liveGameSubscribed as it was, so HomeObserver does not
     * resubscribe while that flag is still true.
     */
    fun clearDisposables() {
        liveGameDisposables.clear()
    }

    private fun postHeaderItems() {
        // Copies the map into a new list, so later edits to headerItems do not change the posted
        // value.
        headerItemsLive.postValue(headerItems.map { Pair(it.key, it.value) }.toMutableList())
    }

    /** Without a LiveGameObject in the modules, the LIVE header entry is left as it is. */
    private fun postLiveHeader(modules: List<Any>) {
        // An existing LIVE key keeps its position when replaced; a new LIVE entry is appended
        // after the others. The header list is posted even when nothing changed.
        modules.filterIsInstance<LiveGameObject>().firstOrNull()?.let { live ->
            headerItems["LIVE"] = live
            live.liveEnabled = liveGameEnabled
        }
        postHeaderItems()
    }

    /**
     * Builds a new module list in which each LiveGameObject is replaced by a copy with the same
     * carousel. A null homeObject yields an empty module list, and the caller stores that as
     * homeData.
     */
    private fun applyLiveGameHeader(homeObject: DesignatedDriverModules?): DesignatedDriverModules {
        val newData = homeObject?.modules?.mapNotNull { item ->
            if (item is LiveGameObject) {
                item.copy(carousel = item.carousel)
            } else {
                item
            }
        } ?: emptyList()
        postLiveHeader(newData)
        return DesignatedDriverModules(newData)
    }

    /**
     * Patches every LiveGameObject with the live update and keeps the other modules. Example:
     * homeScore 101, awayScore 99 and a play "Layup" at "4:12" give "101", "99" and "Layup /
     * 4:12".
     */
    private fun applyGameUpdate(homeObject: DesignatedDriverModules?, update: LiveUpdate): DesignatedDriverModules {
        val newData = homeObject?.modules?.mapNotNull { item ->
            if (item is LiveGameObject) {
                item.copy(
                    isGameLive = update.isLive,
                    gameClock = update.gameClock,
                    quarter = update.formattedQuarter,
                    numQuarter = update.quarter,
                    homeScore = update.homeScore.toString(),
                    awayScore = update.awayScore.toString(),
                    recentPlays = update.latestPlays.map { play ->
                        String.format("%s / %s", play.description, play.gameClock)
                    }
                )
            } else {
                item
            }
        } ?: emptyList()
        postLiveHeader(newData)
        return DesignatedDriverModules(newData)
    }

    /**
     * Changes only the Vimeo modules whose eventId matches the updated module. With a token, url X
     * becomes X?timestamp=T&clientId=C&token=K; with a null token the url is copied unchanged and
     * no timer is touched.
     */
    private fun applyStreamingToken(
        homeObject: DesignatedDriverModules?,
        updated: VimeoVideoModuleObject,
        streamingToken: StreamingTokenObject?
    ): DesignatedDriverModules {
        val newData = homeObject?.modules?.mapNotNull { item ->
            if (item is VimeoVideoModuleObject && item.eventId == updated.eventId) {
                if (streamingToken != null) {
                    // Remove the module once the stream ends
                    val timerTime = item.endTime.toPst().toInstant().toEpochMilli() -
                            dateProvider.now.toInstant().toEpochMilli()
                    // The timer it replaces is cancelled here first.
                    moduleRemoveTimer?.cancel()
                    moduleRemoveTimer = null
                    // Example: end 21:00 and now 20:30 gives 1,800,000 ms. An end already past
                    // gives a zero delay. removeModule true makes onFinish reload the feed instead
                    // of fetching videos.
                    if (timerTime > 0L) {
                        startModuleRemoveTimer(timerTime, true)
                    } else {
                        startModuleRemoveTimer(0L, true)
                    }
                }
                item.copy(
                    isLive = updated.isLive,
                    url = if (streamingToken != null) {
                        updated.url + "?timestamp=" + streamingToken.timeStamp + "&clientId=" +
                                streamingClientId + "&token=" + streamingToken.token
                    } else {
                        updated.url
                    }
                )
            } else {
                item
            }
        } ?: emptyList()
        return DesignatedDriverModules(newData)
    }

    /**
     * insertLiveBanner passes override to place its timers. scheduleGameEnd does not, so its later
     * call in the same load is ignored while a banner timer is pending.
     */
    private fun startScrollTimer(time: Long, override: Boolean = false, scrollHomeFeed: Boolean = false) {
        if (scrollTimer == null || override) {
            scrollTimer?.cancel()
            // onTick does nothing; only onFinish matters, so the one-second interval only sets the
            // tick rate.
            scrollTimer = object : CountDownTimer(time, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    scrollTimer = null
                    if (scrollHomeFeed) {
                        refreshSignal.postValue(Unit)
                    }
                    loadHome(forceRefresh = true)
                }
            }.also { it.start() }
        }
    }

    private fun startRefreshTimer(time: Long) {
        // A negative time starts nothing and leaves refreshTimer null, so the next isInLiveWindow
        // call can try again.
        if (time < 0L) return

        refreshTimer = object : CountDownTimer(time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                refreshTimer = null
                loadHome(forceRefresh = true)
            }
        }.also { it.start() }
    }

    /**
     * Ignored while a pre-game timer is pending. liveGameActive false is posted at once;
     * gameDayLive true is posted at the start time, and headerShownLive then turns true.
     */
    private fun startPreGameTimer(time: Long) {
        if (preGameTimer == null) {
            liveGameActive.postValue(false)
            preGameTimer = object : CountDownTimer(time, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    preGameTimer = null
                    gameDayLive.postValue(true)
                }
            }.also { it.start() }
        }
    }

    /**
     * Fires a forced reload once the delay ends; scheduleReminder is its only caller.
     */
    private fun startLiveEndTimer(time: Long) {
        liveEndTimer = object : CountDownTimer(time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                liveEndTimer = null
                loadHome(forceRefresh = true)
            }
        }.also { it.start() }
    }

    /**
     * removeModule true reloads the feed. False fetches Vimeo videos, and VimeoVideosObserver
     * re-arms this timer every 60 seconds until a live video appears.
     */
    private fun startModuleRemoveTimer(time: Long, removeModule: Boolean = false) {
        moduleRemoveTimer?.cancel()
        moduleRemoveTimer = object : CountDownTimer(time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                moduleRemoveTimer = null
                if (removeModule) {
                    loadHome(forceRefresh = true)
                } else {
                    fetchVimeoVideos()
                }
            }
        }.also { it.start() }
    }

    private fun isWithinWindow(startDate: String, endDate: String): Boolean {
        val now = dateProvider.now
        // Holds when the start is within one hour of now and the end is still ahead, both by
        // hoursBetween's measure. Vimeo modules outside this window are left out of the mapped
        // feed.
        return startDate.hoursBetween(now) <= 1.0 && endDate.hoursBetween(now) > 0.0
    }

    // The live window opens two hours before the start and lasts `duration` hours (default 1) after it
    private fun isInLiveWindow(date: String, duration: Number?): Boolean {
        // Duration in hours converted to ms. Example: 2 gives 7,200,000; null gives 3,600,000.
        val pollWindowMs = (duration?.toFloat() ?: 1.0f) * 3600000
        val timerTime = date.toPst().toInstant().toEpochMilli() - dateProvider.now.toInstant().toEpochMilli()
        val twoHours = 7200000L
        // Example with duration 1: a start 90 min away gives 5,400,000, which is in range, and a
        // refresh at 9,000,000 ms, when the window closes. A start 5 h away gives 18,000,000, out
        // of range, and a refresh at 10,800,000, when the window opens. A start 2 h ago gives
        // -7,200,000; the refresh time is negative and no timer starts.
        val isInTimeRange = timerTime <= twoHours && timerTime >= -1 * pollWindowMs
        if (refreshTimer == null) {
            startRefreshTimer(if (isInTimeRange) timerTime + pollWindowMs.toLong() else timerTime - twoHours)
        }
        return isInTimeRange
    }

    /**
     * Takes the first upcoming game whose PST date equals the device's local date. It posts
     * whether the home team is present and waits until the start, or 60 s if the start has passed,
     * before flagging game day.
     */
    private fun checkGswGame(t: DesignatedDriverModules) {
        val date = LocalDate.now()
        val liveCell = t.modules.filterIsInstance<UpcomingGameObject>().filter { upcoming ->
            upcoming.date.isNotEmpty() && !upcoming.date.isBlank() &&
                    date.isEqual(upcoming.date.toPst().toLocalDate())
        }.firstOrNull()
        if (liveCell != null) {
            val isGsw = liveCell.isHomeTeamPresent()
            gswGameLive.postValue(isGsw)
            val timerTime = liveCell.date.toPst().toInstant().toEpochMilli() -
                    dateProvider.now.toInstant().toEpochMilli()
            if (timerTime > 0L) {
                startPreGameTimer(timerTime)
            } else {
                startPreGameTimer(60000L)
            }
        }
    }

    /**
     * Selects the first Vimeo module by startTime string order among those dated today and not
     * live. At its start, or at once if the start is past, the timer fetches the video list
     * instead of reloading.
     */
    private fun scheduleVideoStart(t: DesignatedDriverModules) {
        val date = LocalDate.now()
        val videoToPlay = t.modules.filterIsInstance<VimeoVideoModuleObject>()
            .sortedBy { it.startTime }
            .filter { videoModule ->
                videoModule.startTime.isNotEmpty() && !videoModule.startTime.isBlank() &&
                        date.isEqual(videoModule.startTime.toPst().toLocalDate()) && !videoModule.isLive
            }
            .firstOrNull()
        if (videoToPlay != null) {
            val timerTime = videoToPlay.startTime.toPst().toInstant().toEpochMilli() -
                    dateProvider.now.toInstant().toEpochMilli()
            if (timerTime > 0L) {
                startModuleRemoveTimer(timerTime)
            } else {
                startModuleRemoveTimer(0L)
            }
        }
    }

    /**
     * Selects the same video as scheduleVideoStart.
     */
    private fun scheduleReminder(t: DesignatedDriverModules) {
        val date = LocalDate.now()
        val videoToPlay = t.modules.filterIsInstance<VimeoVideoModuleObject>()
            .sortedBy { it.startTime }
            .filter { videoModule ->
                videoModule.startTime.isNotEmpty() && !videoModule.startTime.isBlank() &&
                        date.isEqual(videoModule.startTime.toPst().toLocalDate()) && !videoModule.isLive
            }
            .firstOrNull()
        if (videoToPlay != null) {
            // One hour before the video starts
            val timerTime = videoToPlay.startTime.toPst().minusHours(1L).toInstant().toEpochMilli() -
                    dateProvider.now.toInstant().toEpochMilli()
            if (timerTime > 0L) {
                // Fires one hour before the earliest unstarted video today. A start less than an
                // hour away schedules no reload.
                startLiveEndTimer(timerTime)
            }
        }
    }

    private fun scheduleGameEnd(liveGame: LiveGameObject) {
        // Example: a start at 19:00 gives an end at 22:30. A past end gives a zero delay, and the
        // reload runs at once.
        val gameEnd = liveGame.date.toPst().plusHours(3L).plusMinutes(30L)
        val timerTime = gameEnd.toInstant().toEpochMilli() - dateProvider.now.toInstant().toEpochMilli()
        startScrollTimer(if (timerTime > 0L) timerTime else 0L)
    }

    /**
     * Maps a copy of the modules, so the Storyteller rows inserted here never reach homeData.
     * Types with no branch below produce no view model.
     */
    private fun mapToViewModels(type: List<Any>): List<BaseHomeModuleViewModel> {
        val list = mutableListOf<BaseHomeModuleViewModel>()
        val objects = type.toMutableList()
        // An empty feed has no first module, and maps to no view models.
        val firstObject = objects.firstOrNull()
        if (trendingNowEnabled) {
            // Storyteller rows go after the game mode module when it leads the feed
            val logicCount = if (firstObject is GameModeObject) 1 else 0
            // Example: [GameMode, A] becomes [GameMode, TrendingNow, TopStories, A]. Without a
            // leading GameModeObject the two rows go first.
            objects.add(logicCount + 0, StorytellerObject(null, "home-trendingnow", "Trending Now", "row", "clips"))
            objects.add(
                logicCount + 1,
                StorytellerObject(listOf("home-topstories"), null, "Top Stories", "grid", "stories", 10)
            )
        }

        objects.forEach { item ->
            when (item) {
                is PostGameObject -> {
                    list += PreviousGameViewModel(item)
                }
                is ImageGalleryModuleObject -> {
                    list += HomeModuleItem(item)
                }
                is ImageModule -> {
                    list += SubtitledItemViewModel(item)
                }
                is ImageLinkOutModule -> {
                    list += TicketListItemViewModel(item)
                }
                is PromotionImage -> {
                    list += PromotionImageViewModel(item)
                }
                is LiveGameObject -> {
                    // A live game without carousel content adds nothing to the feed.
                    if (item.carousel?.content != null) {
                        list += GameBookmarkViewModel(item) { id, saved, done -> toggleAttendance(saved, id, done) }
                    }
                }
                is UpcomingEventsObject -> {
                    list += EventModuleViewModel(item)
                }
                is PlayerSpotlight -> {
                    list += PlayerSpotlightViewModel(item, appConfigDataHolder)
                }
                is VideoModule -> {
                    list += VideoModuleViewModel(item)
                }
                is TeamLeaders -> {
                    // A null app config counts as disabled, so the module is hidden.
                    if (appConfigDataHolder.value?.enableStatLeaders.orFalse()) {
                        list += SettingsViewModel(item, appConfigDataHolder)
                    }
                }
                is ConferenceStandings -> {
                    if (appConfigDataHolder.value?.enableStandingsModules.orFalse()) {
                        list += ModuleDataViewModel(item, appConfigDataHolder)
                    }
                }
                is PlayerStatsHomeObject -> {
                    list += PlayerStatsHomeViewModel(item, appConfigDataHolder)
                }
                is ArticleContent.ByLine -> {
                    list += GameItemViewModel(item)
                }
                is ArticleContent.Twitter -> {
                    list += DataModuleViewModel(item)
                }
                is ArticleContent.Quote -> {
                    list += ArticleQuoteViewModel(item)
                }
                is ArticleModuleObject -> {
                    list += HeaderModuleViewModel(item)
                }
                is CollectionsObject -> {
                    list += ChannelViewModel(item)
                }
                is StorytellerObject -> {
                    // The remote config flag is read on every mapping, so a fetched change applies
                    // at the next post.
                    if (remoteConfig.getBoolean("story_teller_enabled")) {
                        list += StorytellerItemViewModel(item, storytellerEnabled)
                    }
                }
                is CarouselObject -> {
                    // Reuses a matching view model from the last posted list instead of creating a
                    // new one.
                    list += getGameHeaderFor(item)
                }
                is UpcomingGameObject -> {
                    // shouldShowEvent decides; the callback maps a null id to empty text before
                    // toggling attendance.
                    if (shouldShowEvent(item.isAttending, item.ticketRequired)) {
                        list += UpcomingGameViewModel(item) { id, saved, done -> toggleAttendance(saved, id.orEmptyText()) { done?.invoke(it) } }
                    }
                }
                is EventModuleObject -> {
                    if (shouldShowEvent(item.isAttending, item.isTicketRequired)) {
                        list += LiveEventViewModel(item, bookmarkCallback = ::setBookmark, attendingCallback = ::setAttending, remindMeCallback = ::setRemindMe)
                    }
                }
                is GamedayView -> {
                    list += GameDayViewModel()
                }
                is VimeoVideoModuleObject -> {
                    // Only modules within the start and end window from isWithinWindow get a
                    // player view model.
                    if (isWithinWindow(item.startTime, item.endTime)) {
                        list += VimeoVideoViewModel(item, ::loadStreamingToken)
                    }
                }
                is GameModeObject -> {
                    val now = dateProvider.now
                    // The preference is written on every mapping. With several GameModeObjects,
                    // the last one in the feed decides the stored value.
                    if (now.isBetweenInclusive(item.startTime, item.endTime)) {
                        sharedPreferences.getPrefs().edit().putBoolean("game_mode_game_details", true).apply()
                        list += GameModuleViewModel(item)
                    } else {
                        sharedPreferences.getPrefs().edit().putBoolean("game_mode_game_details", false).apply()
                    }
                }
            }
        }
        return list
    }

    // Adds a game mode module at the top of the feed for a live, recent or upcoming game
    private fun insertLiveBanner(modules: List<Any>) {
        // Adds to modules through a cast, so the list must be a MutableList at runtime;
        // HomeObserver passes one. Each banner goes to index 0.
        if (!liveWindowEnabled) return
        // Collected before any insertion, so the checks below use the feed as it was received.
        val dateSourceObj = modules.filter {
            it is LiveGameObject || it is UpcomingGameObject || it is PostGameObject
        }

        val liveGameObject = dateSourceObj.filterIsInstance<LiveGameObject>().firstOrNull()
        // Example: a live game at 19:00 gets a banner from 16:00 to 22:30. No timer is set here;
        // scheduleGameEnd covers the live case.
        if (liveGameObject != null) {
            val date = liveGameObject.date.toPst()
            val endDate = date.plusHours(3L).plusMinutes(30L)
            (modules as MutableList<Any?>).add(0, GameModeObject(date.minusHours(3L), endDate))
        }

        // The latest finished game keeps a banner while now is at or before 3h30 after its start.
        // Example: start 19:00, now 21:00 gives a 5,400,000 ms reload timer. Inserted after the
        // live banner, it ends up ahead of it.
        val previousGame = dateSourceObj.filterIsInstance<PostGameObject>()
            .filter { it.date.isNotEmpty() }
            .maxByOrNull { it.date.toPst() }
        if (previousGame != null) {
            val now = dateProvider.now
            val date = previousGame.date.toPst()
            val endDate = date.plusHours(3L).plusMinutes(30L)
            if (now.isBefore(endDate) || now.isEqual(endDate)) {
                (modules as MutableList<Any?>).add(0, GameModeObject(date.minusHours(3L), endDate))
                val timerTime = endDate.toInstant().toEpochMilli() - now.toInstant().toEpochMilli()
                if (timerTime >= 0L) {
                    startScrollTimer(timerTime, true)
                }
            }
        }

        // The earliest upcoming game is used only when no GameModeObject is in the list, whether
        // one was inserted above or came with the feed.
        val nextGame = dateSourceObj.filterIsInstance<UpcomingGameObject>()
            .filter { it.date.isNotEmpty() }
            .minByOrNull { it.date.toPst() }
        if (nextGame != null) {
            // Only when no live or post game module was added
            if (modules.filterIsInstance<GameModeObject>().isEmpty()) {
                val now = dateProvider.now
                val date = nextGame.date.toPst()
                val endDate = date.plusHours(3L).plusMinutes(30L)
                (modules as MutableList<Any?>).add(0, GameModeObject(date.minusHours(3L), endDate))
                // Within 180 minutes of the start, the timer runs to 3h30 after it; otherwise it
                // runs to 3 h before it, when the window opens. The feed scroll signal is sent
                // only when the start is more than 60 minutes away.
                val timerTime = if (date.minutesBetween(now) <= 180L) {
                    endDate.toInstant().toEpochMilli() - now.toInstant().toEpochMilli()
                } else {
                    date.minusHours(3L).toInstant().toEpochMilli() - now.toInstant().toEpochMilli()
                }
                if (timerTime >= 0L) {
                    startScrollTimer(timerTime, true, date.minutesBetween(now) > 60L)
                }
            }
        }
    }

    // Returns the modules with a GamedayView inserted when a team game is inside its live window
    private fun insertLiveWindowModule(modules: List<Any>): List<Any> {
        var list = modules
        val dateSourceObj = modules.filter {
            it is PostGameObject || it is LiveGameObject || it is UpcomingGameObject
        }
        // Holds the index in modules of the last LiveGameObject visited, or -1 when there is none.
        var indexToInsert = -1
        val dates = dateSourceObj.mapIndexedNotNull { index, object_ ->
            when (object_) {
                is PostGameObject -> Triple(object_.date, object_.duration, object_.hasHomeAbbreviation())
                is LiveGameObject -> {
                    val triple = Triple(object_.date, object_.duration, object_.hasHomeTeam())
                    indexToInsert = modules.indexOf(object_)
                    triple
                }
                is UpcomingGameObject -> Triple(object_.date, object_.duration, object_.isHomeTeamPresent())
                else -> null
            }
        }
        var shouldAdd = false
        // Only home-team games with a non-blank date are checked, and the loop stops at the first
        // one in its window. Each isInLiveWindow call can start the refresh timer, so the first
        // check that starts one fixes its delay.
        for (triple in dates.filter { it.third && !it.first.isBlank() }) {
            shouldAdd = isInLiveWindow(triple.first, triple.second)
            if (shouldAdd) break
        }
        // Example: [A, Live, B] becomes [A, Live, GamedayView, B]; without a live game the divider
        // goes first.
        if (shouldAdd && dateDividerEnabled) {
            if (indexToInsert > -1) {
                val mutableList = modules.toMutableList()
                mutableList.add(indexToInsert + 1, GamedayView())
                return mutableList
            }
            list = listOf(GamedayView()) + modules
        }
        return list
    }

    private fun buildGameHeaders(t: DesignatedDriverModules) {
        val date = LocalDate.now()
        // Rebuilt from scratch on every load, using only games from currentYear; upcoming games
        // are sorted by ascending date and finished games by descending date.
        headerItems.clear()
        val dates = t.modules.filter {
            it is PostGameObject && it.seasonYear == currentYear ||
                    it is LiveGameObject && it.seasonYear == currentYear ||
                    it is UpcomingGameObject && it.seasonYear == currentYear
        }
        val upcomingSlides = dates.filterIsInstance<UpcomingGameObject>()
            .filter { it.date.isNotEmpty() }
            .sortedBy { it.date.toPst() }
        val postSlides = dates.filterIsInstance<PostGameObject>()
            .filter { it.date.isNotEmpty() }
            .sortedByDescending { it.date.toPst() }
        val liveGameObject = dates.filterIsInstance<LiveGameObject>().firstOrNull()
        val firstPostSlide = postSlides.firstOrNull()
        // When the latest finished game is not today or is missing, the order is POST, PRE-TODAY,
        // LIVE, PRE (the first game not today) and, when there is no today or live game, PRE-NEXT.
        // Otherwise POST falls back to the second-latest game, after which POST-TODAY and PRE
        // follow.
        if (firstPostSlide == null || !firstPostSlide.date.orEmptyText().toPst().toLocalDate().isEqual(date)) {
            if (firstPostSlide != null) {
                headerItems["POST"] = firstPostSlide
            }
            val preToday = upcomingSlides.firstOrNull { date.isEqual(it.date.toPst().toLocalDate()) }
            if (preToday != null) {
                headerItems["PRE-TODAY"] = preToday
            }
            if (liveGameObject != null) {
                liveGameObject.liveEnabled = liveGameEnabled
                headerItems["LIVE"] = liveGameObject
            }
            val pre = upcomingSlides.firstOrNull { !date.isEqual(it.date.toPst().toLocalDate()) }
            if (pre != null) {
                headerItems["PRE"] = pre
            }
            // Example: upcoming [Fri, Sun], with no game today and none live, gives PRE = Fri and
            // PRE-NEXT = Sun.
            if (!headerItems.containsKey("PRE-TODAY") && !headerItems.containsKey("LIVE") && upcomingSlides.size > 1) {
                headerItems["PRE-NEXT"] = upcomingSlides[1]
            }
        } else {
            if (postSlides.size > 1) {
                headerItems["POST"] = postSlides[1]
            }
            headerItems["POST-TODAY"] = firstPostSlide
            val pre = upcomingSlides.firstOrNull()
            if (pre != null) {
                headerItems["PRE"] = pre
            }
        }
        postHeaderItems()
    }

    // Compares the device model, carrier and ECID with the user's stored values
    private fun updateGameHeader() {
        // Each value that differs takes the new one, and each that matches takes the equal stored
        // one. The triple therefore always holds the current values, with null shown as empty
        // text.
        if (deviceIdLive.value?.isSuccess.orFalse() && userLiveData.value?.isSuccess.orFalse() &&
            carrierLive.value?.isSuccess.orFalse() && ecidLive.value?.isSuccess.orFalse()
        ) {
            val (deviceModel, deviceModelChanged) =
                if (deviceIdLive.value?.data != userLiveData.value?.data?.deviceModel) {
                    Pair(deviceIdLive.value?.data.orEmptyText(), true)
                } else {
                    Pair(userLiveData.value?.data?.deviceModel.orEmptyText(), false)
                }
            val (carrier, carrierChanged) =
                if (carrierLive.value?.data != userLiveData.value?.data?.carrier) {
                    Pair(carrierLive.value?.data.orEmptyText(), true)
                } else {
                    Pair(userLiveData.value?.data?.carrier.orEmptyText(), false)
                }
            val (ecid, ecidChanged) =
                if (ecidLive.value?.data != userLiveData.value?.data?.ecid) {
                    Pair(ecidLive.value?.data.orEmptyText(), true)
                } else {
                    Pair(userLiveData.value?.data?.ecid.orEmptyText(), false)
                }
            if (!deviceModelChanged && !carrierChanged && !ecidChanged) {
                gameHeaderLive.postValue(Resource.idle())
                return
            }
            gameHeaderLive.postValue(Resource.success(Triple(deviceModel, carrier, ecid)))
            return
        }
        gameHeaderLive.postValue(Resource.loading())
    }

    // Reuses an existing carousel view model for the same carousel
    private fun getGameHeaderFor(item: CarouselObject): BaseHomeModuleViewModel {
        // Looks through the last posted list. "small" carousels match an ArticleViewModel; a
        // CarouselItemViewModel that isSameAs matches for any type.
        val modules = homeModules.value?.data
        if (modules != null) {
            for (model in modules) {
                if (item.type == "small" && model is ArticleViewModel && item.isSameAs(model.data)) {
                    return model
                }
                if (model is CarouselItemViewModel && item.isSameAs(model.data)) {
                    return model
                }
            }
        }
        return if (item.type == "small") ArticleViewModel(item) else CarouselItemViewModel(item)
    }

    private fun updateGameDetails() {
        val user = userLiveData.value?.data
        val adobe = settingsLive.value?.data?.notifications
        // Both a user and a notifications object must be present, and both sources must be
        // successful. Otherwise nothing is posted.
        if (user != null && adobe != null) {
            if (userLiveData.value?.isSuccess.orFalse() && settingsLive.value?.isSuccess.orFalse()) {
                adobeInformationLive.postValue(
                    Resource.success(
                        AdobeInformation(
                            user.id,
                            user.email,
                            if (user.country == "US") "USA" else "International",
                            if (user.createTime.isNotEmpty()) user.createTime.toPst().toFormattedString("yyyy/MM/dd") else "",
                            if (user.updatedTime.isNotEmpty()) {
                                user.updatedTime.toPst().toFormattedString("yyyy/MM/dd")
                            } else {
                                // An empty updatedTime falls back to createTime.
                                if (user.createTime.isNotEmpty()) user.createTime.toPst().toFormattedString("yyyy/MM/dd") else ""
                            },
                            adobe.gsw.teamUpdates.toText(),
                            adobe.cce.eventReminders.toText(),
                            adobe.cce.daltaFenNews.toText(),
                            adobe.gsw.warriorsPromotions.toText(),
                            adobe.cce.daltaFenPromotions.toText(),
                            adobe.gsw.gameModeQuestions.toText()
                        )
                    )
                )
            }
        }
    }

    fun toggleAttendance(isAdded: Boolean, eventId: String, callback: (Boolean) -> Unit) {
        // Sends the opposite of isAdded. Example: isAdded true requests attendance false.
        // AttendToggleObserver then reports the outcome to the callback.
        attendingEvent.execute(AttendToggleObserver(callback, isAdded), SetEventAttendance.Params(eventId, !isAdded))
    }

    fun loadHome(forceRefresh: Boolean = false, updateHeader: Boolean = false, loadStoryteller: Boolean = false) {
        storytellerEnabled = loadStoryteller
        // Blocks the calling thread until the repository returns; the same read happens again
        // below for the state.
        region = userDataRepository.getTickets().blockingGet().area.orEmptyText()
        var teamName: String? = null
        // A forced reload resets retries and cancels the pending stream-end and reminder timers.
        // The loaded data can schedule them again.
        if (forceRefresh) {
            if (retryCount > 0) {
                retryCount = 0
            }
            if (moduleRemoveTimer != null) {
                moduleRemoveTimer?.cancel()
                moduleRemoveTimer = null
            }
            if (liveEndTimer != null) {
                liveEndTimer?.cancel()
            }
        }

        refreshing.postValue(true)
        val carrier: String = userDataRepository.getAuthToken().blockingGet()
        val state = userDataRepository.getTickets().blockingGet().state?.lowercase(Locale.US)
        // A case-insensitive match on the carrier text combines with the state. Example: a match
        // in california gives "exclusive_verizon,in_california"; no match outside california
        // leaves teamName null.
        if (carrier.contains("Verizon", true)) {
            teamName = if (state == "california") "exclusive_verizon,in_california" else "exclusive_verizon"
        } else if (state == "california") {
            teamName = "in_california"
        }

        // The observer's forceRefresh parameter receives updateHeader, and forceRefreshed later
        // posts that value.
        home.execute(HomeObserver(updateHeader), UserAreaUseCase.Params(forceRefresh, region, teamName))
    }

    fun setDeviceModel(deviceModel: String, carrier: String, ecid: String) {
        // Errors are only logged by SetDeviceModelObserver; no LiveData changes.
        setDeviceModel.execute(SetDeviceModelObserver(), SubmitDeviceInfo.Params.create(deviceModel, carrier, ecid))
    }

    fun fetchDeviceId(deviceId: String) {
        // Posting loading first makes gameHeaderLive post loading until the device lookup
        // completes.
        deviceIdLive.postValue(Resource.loading())
        getDeviceModel.execute(DeviceModelObserver(), GetDeviceStatus.Params.create(deviceId))
    }

    fun findHeaderIndex(listGameHeader: List<Pair<String, Any>>): Int {
        // Checks states in priority order. Example: [POST, PRE-TODAY, PRE] gives 1, since there is
        // no LIVE or POST-TODAY. With none of these states it returns 0.
        for (state in listOf("LIVE", "POST-TODAY", "PRE-TODAY", "PRE")) {
            val stateHeader = listGameHeader.firstOrNull { it.first == state }
            if (stateHeader != null) {
                return listGameHeader.indexOf(stateHeader)
            }
        }
        return 0
    }

    // Loads the live game details, then polls for updates every 7 seconds;
    // every 17th poll reloads the full game details instead
    fun subscribeLiveGame() {
        // Reads homeData, so it gives a result only after HomeObserver has stored a feed.
        val liveGameObject = homeData?.modules?.firstOrNull { it is LiveGameObject } as? LiveGameObject
        // Cleared even when no live game is found, so an earlier poll stops.
        liveGameDisposables.clear()
        if (liveGameObject != null) {
            gameId = liveGameObject.gameId
            liveGameSubscribed = true
            liveGameActive.postValue(true)
            scheduleGameEnd(liveGameObject)
            val subscription = gameDetails.prepare(
                GamePacketUseCase.Params(liveGameObject.gameId, 0, currentYear.toString(), region)
            ).flatMapObservable { initGameDetails: GameDetailsObject ->
                Observable.just<Any>(initGameDetails).concatWith(
                    Observable.interval(0L, 7L, TimeUnit.SECONDS).concatMapSingle { tick: Long ->
                        if ((tick + 1L) % 17 == 0L) {
                            gameDetails.prepare(
                                GamePacketUseCase.Params(liveGameObject.gameId, 0, currentYear.toString(), region)
                            ).map<Any> { it }
                        } else {
                            liveGame.prepare(
                                GetGameEvents.Params(liveGameObject.gameId, currentYear, null, initGameDetails.packetNum)
                            ).map<Any> { it }
                        }
                    }
                )
            }.subscribe(
                { result ->
                    when (result) {
                        is GameDetailsObject -> {
                            val details = result
                            // Each details result, from the first request and every 17th poll,
                            // forces a home reload. liveGameSubscribed is still true then, so
                            // HomeObserver does not subscribe again.
                            loadHome(forceRefresh = true)
                            // A game that is no longer LIVE stops polling and resets the flag, so
                            // the next feed load can subscribe afresh.
                            if (details.gameState != GameStatus.LIVE) {
                                liveGameDisposables.clear()
                                liveGameSubscribed = false
                            }
                            liveGameHeader.postValue(details.gameHeader!!)
                            homeData = applyLiveGameHeader(homeData)
                            homeData?.modules?.let {
                                homeModules.postValue(Resource(ResourceState.SUCCESS, mapToViewModels(it), null))
                            }
                        }
                        is LiveUpdate -> {
                            // Live updates patch the scores in homeData and post the feed again
                            // without reloading it.
                            homeData = applyGameUpdate(homeData, result)
                            homeData?.modules?.let {
                                homeModules.postValue(Resource(ResourceState.SUCCESS, mapToViewModels(it), null))
                            }
                        }
                    }
                },
                { e ->
                    Timber.tag("HomeModuleViewModel").e(e)
                    // An error ends the stream; resetting the flag lets the next HomeObserver
                    // success subscribe again.
                    liveGameSubscribed = false
                }
            )
            liveGameDisposables.add(subscription)
        }
    }

    private fun fetchVimeoVideos() {
        getVimeoVideos.execute(VimeoVideosObserver())
    }

    private fun setAttending(eventId: String, attend: Boolean, callback: (Boolean) -> Unit) {
        attendingEvent.execute(AttendObserver(callback), SetEventAttendance.Params(eventId, attend))
    }

    private fun setBookmark(eventId: String, bookmark: Boolean, callback: (Boolean) -> Unit) {
        bookmarkEvent.execute(BookmarkObserver(callback), SaveEvent.Params(eventId, bookmark))
    }

    // Events that need a ticket are shown to attendees only when tickets are required
    private fun shouldShowEvent(attending: Boolean, ticketRequired: Boolean): Boolean {
        // Returns the ticketRequired flag only when the event needs a ticket and the user attends;
        // every other case shows the event.
        return if (ticketRequired && attending) this.ticketRequired.get() else true
    }

    private fun setRemindMe(eventId: String, remind: Boolean, callback: (Boolean) -> Unit) {
        remindMeEvent.execute(ReminderObserver(callback), SetEventReminder.Params(eventId, remind))
    }

    private fun loadStreamingToken(module: VimeoVideoModuleObject) {
        // Passed to each VimeoVideoViewModel as its callback; the token result rewrites homeData
        // through StreamingTokenObserver.
        getStreamingToken.execute(StreamingTokenObserver(module))
    }

    /**
     * The order matters: the divider and banner are inserted before homeData is stored, and
     * homeData must be set before subscribeLiveGame reads it. The timers and headers are derived
     * before the feed is posted.
     */
    inner class HomeObserver(private val forceRefresh: Boolean) : DisposableSingleObserver<DesignatedDriverModules>() {
        override fun onSuccess(t: DesignatedDriverModules) {
            val list = insertLiveWindowModule(t.modules).toMutableList()
            insertLiveBanner(list)
            homeData = DesignatedDriverModules(list)
            if (!liveGameSubscribed) {
                subscribeLiveGame()
            }
            homeData?.let { data ->
                checkGswGame(data)
                scheduleVideoStart(data)
                scheduleReminder(data)
                buildGameHeaders(data)
                homeModules.postValue(Resource(ResourceState.SUCCESS, mapToViewModels(data.modules), null))
                refreshing.postValue(false)
                forceRefreshed.postValue(forceRefresh)
            }
        }

        override fun onError(e: Throwable) {
            // On error, homeData and the timers stay as they were; only the feed state turns to
            // error.
            homeModules.postValue(Resource(ResourceState.ERROR, null, e))
            refreshing.postValue(false)
        }
    }

    /**
     * Reports true on completion and false on error to the view model's callback.
     */
    inner class BookmarkObserver(private val returnCallback: (Boolean) -> Unit) : DisposableCompletableObserver() {
        override fun onComplete() {
            returnCallback(true)
        }

        override fun onError(e: Throwable) {
            returnCallback(false)
        }
    }

    /**
     * Reports true on completion and false on error for setAttending.
     */
    inner class AttendObserver(private val returnCallback: (Boolean) -> Unit) : DisposableCompletableObserver() {
        override fun onComplete() {
            returnCallback(true)
        }

        override fun onError(e: Throwable) {
            returnCallback(false)
        }
    }

    /**
     * Reports true on completion and false on error for setRemindMe.
     */
    inner class ReminderObserver(private val returnCallback: (Boolean) -> Unit) : DisposableCompletableObserver() {
        override fun onComplete() {
            returnCallback(true)
        }

        override fun onError(e: Throwable) {
            returnCallback(false)
        }
    }

    inner class AttendToggleObserver(
        private val callback: (Boolean) -> Unit,
        private val isAdded: Boolean
    ) : DisposableCompletableObserver() {
        /**
         * The callback receives false on success. On failure it receives isAdded, which restores
         * the state the caller had before the toggle.
         */
        override fun onComplete() {
            callback(false)
        }

        override fun onError(e: Throwable) {
            callback(isAdded)
        }
    }

    /**
     * Its result is one of the four sources that gameHeaderLive waits on.
     */
    inner class DeviceModelObserver : DisposableSingleObserver<String>() {
        override fun onSuccess(t: String) {
            deviceIdLive.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            deviceIdLive.postValue(Resource.error(e))
        }
    }

    /**
     * Completion needs no action; failures are logged and not shown.
     */
    inner class SetDeviceModelObserver : DisposableCompletableObserver() {
        override fun onComplete() {}

        override fun onError(e: Throwable) {
            Timber.tag("HomeModuleViewModel").e(e)
        }
    }

    inner class StreamingTokenObserver(private val module: VimeoVideoModuleObject) : DisposableSingleObserver<StreamingTokenObject>() {
        override fun onSuccess(t: StreamingTokenObject) {
            // Applies the token to the matching module, starts its end-of-stream timer and posts
            // the remapped feed.
            homeData = applyStreamingToken(homeData, module, t)
            homeData?.modules?.let {
                homeModules.postValue(Resource(ResourceState.SUCCESS, mapToViewModels(it), null))
            }
        }

        override fun onError(e: Throwable) {
            Timber.tag("HomeModuleViewModel").e(e)
        }
    }

    inner class VimeoVideosObserver : DisposableSingleObserver<List<VimeoVideoModuleObject>>() {
        override fun onSuccess(t: List<VimeoVideoModuleObject>) {
            // Only the first live video in the list is applied; the others are ignored.
            val liveVideo = t.firstOrNull { it.isLive }
            if (liveVideo == null) {
                // Check again in a minute
                startModuleRemoveTimer(60000L)
            } else {
                // A null token keeps the module's new url as it is and starts no end-of-stream
                // timer.
                homeData = applyStreamingToken(homeData, liveVideo, null)
                homeData?.modules?.let {
                    homeModules.postValue(Resource(ResourceState.SUCCESS, mapToViewModels(it), null))
                }
            }
        }

        override fun onError(e: Throwable) {
            // On error no new check is scheduled, so polling for a live video stops until another
            // timer or load starts it.
            Timber.tag("HomeModuleViewModel").e(e)
        }
    }
}
