/*
 * Acts as the SDK's static entry point: the companion object holds process-wide state (init
 * result, player visibility, logging flag, delegate, theme, event-tracking switch) and exposes
 * methods to initialize and to open stories, categories, clips and deep links. Every service
 * accessor looks up the component held by ComponentHolder2 on each call and casts it to
 * AppComponent, so the component must exist before any of these methods run. initialize stores the
 * API key and applies the user, then starts an asynchronous settings load whose outcome decides
 * isInitialized. The open methods either drive the story launcher model or collect a clips
 * controller flow on the storyteller coroutine scope. openDeepLink matches a link against the
 * category, clip and story regexes and hands it to the matching open method.
 */
package com.torsano

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.clips2.ClipLoadState
import app.clips2.ClipsManager
import com.torsano.attributes.UserAttributesStoreFactory
import com.torsano.domain.entities.Environment
import com.torsano.domain.entities.Error
import com.torsano.domain.entities.InteractionSession
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.SearchFrom
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.UserInput
import com.torsano.domain.entities.UserStatusStore
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import com.torsano.domain.usecases.attributes.UserAttributes
import com.torsano.domain.entities.LocalSettingsNotFoundError
import com.torsano.scope.ClipsScope
import com.torsano.scope.ListPlaybackLauncher
import com.torsano.scope.OpenCollectionPlaybackLambda
import com.torsano.scope.ScopeHandle
import com.torsano.scope.SearchScope
import com.torsano.startup.InitLauncher
import com.torsano.ui.list.StorytellerClipsView
import com.torsano.ui.list.StorytellerDelegate
import com.torsano.ui.list.StorytellerStoriesView
import app.pager.ClipPagerLauncher
import com.torsano.ui.search.SearchActivity
import app.flow.factory.StorytellerLauncher
import app.flow.factory.StorytellerScopeManager
import app.inject.categoryLinkRegex
import app.inject.clipLinkRegex
import app.inject.collectViews
import app.inject.parseUri
import app.inject.storyLinkRegex
import app.di2.AppComponent
import app.di2.ComponentHolder2
import lifecycle.ProcessLifecycleTracker
import app.activity.InteractionService
import app.activity.InteractionServiceImpl
import com.torsano.logging.LoggingService
import app.search.SearchNavigator
import com.torsano.init.ApiKeyInterceptor
import preferences.UserAttributesSharedPrefs
import storyteller.prefs.PreferenceService
import storyteller.prefs.StorytellerPrefsStore
import app.di.SettingsService
import app.di.SettingsFetcher
import app.stories.UserStatusManager
import com.torsano.theme.UiTheme
import app.factory2.UserActivitySyncUseCase
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

/**
 * Has no instance members; all of its API lives in the companion object below.
 */
@Keep
class Storyteller {

    @Keep
    companion object {

        
        /**
         * Set to true only by settingsLoaded and to false only by settingsNotLoaded; initialize
         * does not reset it, so during a re-initialization it keeps the previous result until the
         * new settings load finishes.
         */
        private var isInitialized = false

        
        /**
         * Written only through setPlayerVisible and read back by isPlayerVisible; a plain field
         * with no synchronization.
         */
        private var isPlayerVisible: Boolean = false

        
        /**
         * Mirrors the value last pushed into LoggingService by setEnableLogging; getEnableLogging
         * returns this field, not the service's own flag.
         */
        private var enableLogging: Boolean = false

        
        /**
         * A handle named after the companion object; openCollection and openCollectionByExternalId
         * build their own per-call handles instead of using this one.
         */
        internal val globalScopeHandle: ScopeHandle = ScopeHandle("Storyteller object")

        
        fun getVersion(): String = "9.12.0"

        
        /**
         * Built on first access by UserAttributesStoreFactory acting as the lazy initializer;
         * Kotlin's default lazy mode is synchronized, so concurrent first reads still create a
         * single instance.
         */
        val user: UserAttributes by lazy(UserAttributesStoreFactory)

        /**
         * Like every accessor below, this casts the holder's component to AppComponent and asks a
         * provider for the service, so it throws if the component is not an AppComponent.
         */
        internal fun getApiKeyInterceptor(): ApiKeyInterceptor {
            return (ComponentHolder2.storytellerComponent() as AppComponent).apiKeyInterceptorProvider.get()
        }

        private fun getUserStatusManager(): UserStatusManager {
            return (ComponentHolder2.storytellerComponent() as AppComponent).userStatusManagerProvider.get()
        }

        private fun getInteractionService(): InteractionService {
            return (ComponentHolder2.storytellerComponent() as AppComponent).interactionServiceProvider.get()
        }

        internal fun getPreferenceService(): PreferenceService {
            return (ComponentHolder2.storytellerComponent() as AppComponent).storytellerPrefsProvider.get()
        }

        internal fun getSaveUserActivityStatusUseCase(): UserActivitySyncUseCase {
            return (ComponentHolder2.storytellerComponent() as AppComponent).userActivitySyncUseCaseProvider.get()
        }

        internal fun getSettingsService(): SettingsService {
            return (ComponentHolder2.storytellerComponent() as AppComponent).settingsServiceProvider.get()
        }

        private fun getSingleStoryDataSource(): StorytellerLauncher {
            return (ComponentHolder2.storytellerComponent() as AppComponent).singleStoryDataSourceProvider.get()
        }

        private fun getStorytellerInitializer(): ProcessLifecycleTracker {
            return (ComponentHolder2.storytellerComponent() as AppComponent).storytellerInitializerProvider.get()
        }

        private fun getStorytellerScope(): CoroutineScope {
            return (ComponentHolder2.storytellerComponent() as AppComponent).storytellerScopeProvider.get()
        }

        fun getUserAttributesSharedPrefs(): UserAttributesSharedPrefs {
            return (ComponentHolder2.storytellerComponent() as AppComponent).userAttributesSharedPrefsProvider.get()
        }

        private fun getLoggingService(): LoggingService {
            return (ComponentHolder2.storytellerComponent() as AppComponent).loggingService()
        }

        private fun getStorytellerClipsControllerManager(): ClipsManager {
            return (ComponentHolder2.storytellerComponent() as AppComponent).storytellerClipsControllerManager()
        }

        internal fun getStorytellerDatasourceManager(): StorytellerScopeManager {
            return (ComponentHolder2.storytellerComponent() as AppComponent).storytellerDatasourceManager()
        }

        
        fun getEnableLogging(): Boolean = enableLogging

        
        /**
         * The field is updated before the service is fetched, so if the component lookup throws,
         * getEnableLogging already reports the new value.
         */
        fun setEnableLogging(value: Boolean) {
            enableLogging = value
            val service = getLoggingService()
            service.enabled = value
        }

        
        /**
         * A missing key and a null read both come back as an empty string, never null.
         */
        fun getCurrentApiKey(): String {
            val string = (getPreferenceService() as StorytellerPrefsStore).sharedPrefs
                .getString("StorytellerPrefs.PREFS_KEY_API_KEY", "")
            return string ?: ""
        }

        
        internal fun setCurrentApiKey(value: String) {
            // The interceptor caches the key it read last, so it must read the new one.
            getApiKeyInterceptor().apiKey = null
            (getPreferenceService() as StorytellerPrefsStore).saveApiKey(value)
        }

        
        /**
         * An override wins only when it equals the serialized value of DEV, STAGING or PRODUCTION;
         * any other stored override, such as an unknown string, is ignored and the regular setting
         * is used.
         */
        fun getCurrentEnvironment(): Environment {
            val sharedPrefs = (getPreferenceService() as StorytellerPrefsStore).sharedPrefs

            // First, check for an environment override
            val overrideValue = sharedPrefs.getString("StorytellerPrefs.PREFS_KEY_ENVIRONMENT_OVERRIDE", null)
            val overrideEnvironment = when (overrideValue) {
                Environment.DEV.serializedValue -> Environment.DEV
                Environment.STAGING.serializedValue -> Environment.STAGING
                Environment.PRODUCTION.serializedValue -> Environment.PRODUCTION
                else -> null
            }

            if (overrideEnvironment != null) {
                return overrideEnvironment
            }

            // Fall back to normal environment setting
            val environmentValue = (getPreferenceService() as StorytellerPrefsStore).sharedPrefs
                .getString("StorytellerPrefs.PREFS_KEY_ENVIRONMENT", "")
            // Any value other than the DEV or STAGING serialized forms, including the empty string
            // returned when nothing is saved, maps to PRODUCTION.
            return when (environmentValue) {
                Environment.DEV.serializedValue -> Environment.DEV
                Environment.STAGING.serializedValue -> Environment.STAGING
                else -> Environment.PRODUCTION
            }
        }

        
        internal fun setCurrentEnvironment(value: Environment) {
            (getPreferenceService() as StorytellerPrefsStore).saveEnvironment(value)
        }

        
        /**
         * Returns the saved user's external id when there is one; otherwise the stored default
         * user's id, or null when the default entry is blank or fails to decode.
         */
        fun getCurrentUserId(): String? {
            val savedUser = (getPreferenceService() as StorytellerPrefsStore).getUser()
            savedUser?.externalId?.let { return it }

            // Only reads an already stored default user, never creates one
            val prefsService = getPreferenceService() as StorytellerPrefsStore
            val json = prefsService.json
            val string = prefsService.sharedPrefs.getString("StorytellerPrefs.PREFS_KEY_DEFAULT_USER", "")
            val defaultUser = try {
                if (!string.isNullOrBlank()) json.decodeFromString<UserInput?>(string) else null
            } catch (e: Exception) {
                null
            }
            return defaultUser?.externalId
        }

        /**
         * Returns the stored default user, or creates one named "default-" plus a random UUID and
         * persists it, so later calls and getCurrentUserId see the same id instead of a fresh UUID
         * each time.
         */
        private fun getDefaultUserDetails(): UserInput {
            val prefsService = getPreferenceService() as StorytellerPrefsStore
            val json = prefsService.json
            val string = prefsService.sharedPrefs.getString("StorytellerPrefs.PREFS_KEY_DEFAULT_USER", "")
            // A stored default user that cannot be decoded is treated as missing
            val savedDefaultUser = try {
                if (!string.isNullOrBlank()) json.decodeFromString<UserInput?>(string) else null
            } catch (e: Exception) {
                null
            }
            var input = savedDefaultUser
            if (input == null) {
                input = UserInput("default-" + UUID.randomUUID())
                (getPreferenceService() as StorytellerPrefsStore).saveDefaultUser(input)
            }
            return input
        }

        // Switching to another user clears everything stored for the previous one
        internal fun setUser(userInput: UserInput?) {
            // A null argument means "use the default user", which may create and store one.
            val input = userInput ?: getDefaultUserDetails()
            val savedUser = (getPreferenceService() as StorytellerPrefsStore).getUser()
            // Matching external ids only re-save the user, which keeps prefs, attributes and
            // interaction data; on first launch the saved user is null, so even the default user
            // takes the clearing branch.
            if (savedUser?.externalId == input.externalId) {
                (getPreferenceService() as StorytellerPrefsStore).saveUser(input)
            } else {
                (getPreferenceService() as StorytellerPrefsStore).clearUserPrefs()
                // The new user is saved only after all these clears, so none of them can remove
                // it.
                getUserAttributesSharedPrefs().clear()
                val interactionState = (getInteractionService() as InteractionServiceImpl).interactionState
                // The session is replaced with EMPTY before the recorded interactions are cleared,
                // so interaction state from the previous user is not carried over.
                interactionState.session = InteractionSession.EMPTY
                (getInteractionService() as InteractionServiceImpl).clearInteractions()
                (getPreferenceService() as StorytellerPrefsStore).setRemoteUserActivitySaved(false)
                (getPreferenceService() as StorytellerPrefsStore).saveUserStatusStore(UserStatusStore.DEFAULT)
                getUserStatusManager().clear()
                (getPreferenceService() as StorytellerPrefsStore).saveUser(input)
            }
        }

        
        /**
         * Returns null when no theme was set; callers needing a usable theme go through
         * globalUiThemeOrDefault.
         */
        fun getTheme(): UiTheme? {
            return theme
        }

        
        fun setTheme(value: UiTheme?) {
            theme = value
        }

        /**
         * Builds a new light-and-dark theme named "default" on every call while no theme is set;
         * the result is not cached into the theme field.
         */
        internal fun globalUiThemeOrDefault(): UiTheme {
            return getTheme() ?: UiThemeBuilder()
                .apply { name = "default" }
                .buildTheme(ThemeType.LIGHT_AND_DARK)
        }

        
        fun getStorytellerDelegate(): StorytellerDelegate? {
            return storytellerDelegate
        }

        
        fun setStorytellerDelegate(delegate: StorytellerDelegate?) {
            storytellerDelegate = delegate
        }

        
        /**
         * Starts enabled, since eventTrackingState is created with true.
         */
        fun isEventTrackingEnabled() = eventTrackingState.get()

        
        fun enableEventTracking() {
            eventTrackingState.set(true)
        }

        
        fun disableEventTracking() {
            eventTrackingState.set(false)
        }

        // Re-syncs the scroll position of every Storyteller list view in the activity's window
        fun Activity.activityReentered() {
            // The decor view tree is walked twice, once for each list view type; toSet drops
            // duplicates before each view re-syncs its scroll position.
            val clipsViews = LinkedHashSet<View>()
            collectViews(clipsViews, window.decorView)
            clipsViews.filterIsInstance<StorytellerClipsView>()
                .toSet()
                .forEach { view -> view.syncScrollPosition() }
            val storiesViews = LinkedHashSet<View>()
            collectViews(storiesViews, window.decorView)
            storiesViews.filterIsInstance<StorytellerStoriesView>()
                .toSet()
                .forEach { view -> view.syncScrollPosition() }
        }

        
        /**
         * Returns without waiting for the result; onSuccess or onFailure run later from the
         * settings load launched by loadSettings.
         */
        fun initialize(
            apiKey: String,
            userInput: UserInput? = null,
            onSuccess: () -> Unit = {},
            onFailure: (Error) -> Unit = {}
        ) {
            val storytellerInitializer = getStorytellerInitializer()
            // The key and user are stored before loadSettings starts, so the settings load runs
            // after both.
            val block: () -> Unit = {
                setCurrentApiKey(apiKey)
                setUser(userInput)
                loadSettings(onSuccess, onFailure)
            }
            val lifecycle = storytellerInitializer.processLifecycleOwner.lifecycle
            // Cancelling the pending job means that when initialize is called several times before
            // the lifecycle reaches STARTED, only the latest block runs.
            storytellerInitializer.job?.cancel()
            val isStarted = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            storytellerInitializer.loggingService.log("Starting Init " + lifecycle.currentState, "StorytellerInitializer")
            // In the started case the block runs synchronously on the caller's thread; otherwise
            // it is deferred until the lifecycle reaches STARTED.
            if (isStarted) {
                storytellerInitializer.loggingService.log(
                    "Activity already started - starting immediately", "StorytellerInitializer"
                )
                block()
            } else {
                storytellerInitializer.loggingService.log(
                    "Not yet created - scheduling launch when started", "StorytellerInitializer"
                )
                // The new job is stored so the next initialize call can cancel it.
                storytellerInitializer.job = lifecycle.coroutineScope
                    .launchWhenStarted { InitLauncher(storytellerInitializer, block).run() }
            }
        }

        internal fun loadSettings(onSuccess: () -> Unit, onFailure: (Error) -> Unit) {
            // Fire-and-forget launch on the storyteller scope; the two wrappers carry the caller's
            // success and failure callbacks into the load.
            getStorytellerScope().launch(
                block = LoadSettingsLambda(SettingsLoadedLambda(onSuccess), SettingsNotLoadedLambda(onFailure))
            )
        }

        // No settings are stored locally, so loading them always fails
        internal fun loadLocalSettings(onSuccess: () -> Unit, onFailure: (Error) -> Unit) {
            onFailure(LocalSettingsNotFoundError(null))
        }

        /**
         * The flag is set before onSuccess runs, so isInitialized() already returns true inside
         * the callback; the activity save is launched without waiting for it.
         */
        internal fun settingsLoaded(onSuccess: () -> Unit) {
            isInitialized = true
            saveRemoteUserActivityStore()
            onSuccess()
        }

        /**
         * Runs in the background on the storyteller scope; nothing waits for this save or reports
         * its failure.
         */
        private fun saveRemoteUserActivityStore() {
            getStorytellerScope().launch {
                saveUserActivityStatusCoroutine()
            }
        }

        // we consider if we fail to load settings we aren't initialized
        internal fun settingsNotLoaded(onFailure: (Error) -> Unit, error: Error) {
            // Cleared before onFailure runs, so the callback sees isInitialized() as false even if
            // an earlier initialize had succeeded.
            isInitialized = false
            onFailure(error)
        }

        
        fun isInitialized(): Boolean = isInitialized

        
        /**
         * Settings that are not loaded yet give null, and null == true is false, so search counts
         * as disabled until settings arrive.
         */
        fun isSearchEnabled(): Boolean =
            (getSettingsService() as SettingsFetcher).getSettings()?.features == true

        
        fun openSearch(activity: Activity) {
            // When search is disabled the call returns silently; the caller gets no error or
            // callback.
            if (!isSearchEnabled())
                return
            SearchNavigator().launchSearch(activity, SearchFrom.INSTANCE_METHOD, SearchScope(null))
        }

        
        fun openStoryByExternalId(
            context: Activity,
            externalId: String? = null,
            onError: (Error) -> Unit = {}
        ) {
            // Keeps a theme already set on the model and falls back to the global or default theme
            // only when none is set; the list style is forced to AUTO.
            val singleStoryDataSource = getSingleStoryDataSource()
            val uiTheme = singleStoryDataSource.model.themeHolder.theme ?: globalUiThemeOrDefault()
            singleStoryDataSource.model.themeHolder.apply {
                this.theme = uiTheme
                style = StorytellerListViewStyle.AUTO
            }
            singleStoryDataSource.model.apply {
                // Clearing the categories makes the load target the single story id rather than a
                // category from an earlier openCategory call.
                setCategories(emptyList())
                loadStories(
                    storyId = externalId,
                    afterLoadDone = ListPlaybackLauncher(this, context, onError)
                )
            }
        }

        
        fun openCategory(activity: Activity, category: String, storyId: String? = null, onError: (Error) -> Unit = {} ) {
            val singleStoryDataSource = getSingleStoryDataSource()
            val uiTheme = singleStoryDataSource.model.themeHolder.theme ?: globalUiThemeOrDefault()
            singleStoryDataSource.model.themeHolder.apply {
                this.theme = uiTheme
                style = StorytellerListViewStyle.AUTO
            }
            singleStoryDataSource.model.apply {
                setCategories(listOf(category))
                val playbackMode = PlaybackMode.LIST
                // First tries to show stories from data the model already holds; a false result
                // means nothing could be opened yet.
                val openStoriesViewResult = showStories(
                    activity = activity,
                    storyId = storyId,
                    hideSeenStories = false,
                    openFirstStory = true,
                    playbackMode = playbackMode,
                    pageId = null
                )
                // Only then is a forced reload started, and OpenCollectionPlaybackLambda opens
                // playback once it finishes; on a first call with nothing loaded, this is the path
                // taken.
                if (!openStoriesViewResult) {
                    loadStories(
                        storyId = storyId,
                        forceReload = true,
                        afterLoadDone = OpenCollectionPlaybackLambda(this, activity, storyId, onError)
                    )
                }
            }
        }

        
        /**
         * Regex.matches requires the whole string to match, so a link with extra text around a
         * valid URL returns false.
         */
        fun isStorytellerDeepLink(deepLink: String): Boolean {
            // check for story URLs
            if (storyLinkRegex.matches(deepLink)) return true
            // check for clip URLs
            if (clipLinkRegex.matches(deepLink)) return true
            // check for category URLs
            if (categoryLinkRegex.matches(deepLink)) return true
            // we don't have any other options
            return false
        }

        
        fun openDeepLink(
            activity: Activity,
            storytellerDeepLink: String,
            onError: (Error) -> Unit = {},
        ) {
            // Invalid links are reported synchronously through onError and nothing is opened.
            if (!isStorytellerDeepLink(storytellerDeepLink)) {
                return onError(Error.InvalidDeepLinkError(storytellerDeepLink))
            }

            // handle category URLs
            if (categoryLinkRegex.matches(storytellerDeepLink)) {
                var category: String? = null
                if (categoryLinkRegex.matches(storytellerDeepLink)) {
                    // The category is the last path segment; for segments ["x", "news"] it is
                    // "news", and a blank or missing segment leads to an InvalidDeepLinkError.
                    category = storytellerDeepLink.parseUri()?.pathSegments?.lastOrNull()
                    if (category.isNullOrBlank()) {
                        category = null
                    }
                }
                if (category == null) {
                    onError(Error.InvalidDeepLinkError(storytellerDeepLink))
                    return
                }
                openCategory(activity, category, null, onError)
                return
            }

            // handle clip URLs
            if (clipLinkRegex.matches(storytellerDeepLink)) {
                var clipsInfo: Pair<String?, String>? = null
                if (isStorytellerDeepLink(storytellerDeepLink)) {
                    val deepLinkUri = storytellerDeepLink.parseUri()
                    // For https links the clip id is the third path segment, otherwise the second:
                    // segments ["a", "b", "id"] on https and ["b", "id"] on another scheme both
                    // give "id".
                    val clipIdIndex = if (deepLinkUri?.scheme == "https") 2 else 1
                    val collectionId = deepLinkUri.getQueryParameter("collectionId")
                    val clipId = deepLinkUri.pathSegments.getOrNull(clipIdIndex)
                    // A collectionId query parameter is required; the clip id is optional, and a
                    // blank one becomes null so the collection opens without a specific clip.
                    if (!collectionId.isNullOrBlank()) {
                        clipsInfo = (if (clipId.isNullOrBlank()) null else clipId) to collectionId
                    }
                }
                if (clipsInfo == null) {
                    onError(Error.InvalidDeepLinkError(storytellerDeepLink))
                    return
                }

                val (clipId, collectionId) = clipsInfo
                // clipId is named and the following null fills titleDrawable positionally; onError
                // is passed through.
                openCollection(
                    activity,
                    collectionId,
                    clipId = clipId,
                    null,
                    onError
                )
                return
            }

            // handle story URLS
            val storyInfo: Pair<String?, String?> = if (!isStorytellerDeepLink(storytellerDeepLink)) {
                null to null
            } else {
                val deepLinkUri = storytellerDeepLink.parseUri()
                // Story links use an offset of one segment for https; the segment at the offset is
                // the story id and the next one the page id.
                val offset = if (deepLinkUri?.scheme == "https") 1 else 0
                Pair(
                    deepLinkUri.pathSegments.getOrNull(offset + 0),
                    deepLinkUri.pathSegments.getOrNull(offset + 1)
                )
            }
            val (storyId, pageId) = storyInfo

            // A page id, when present, takes priority and opens the page's story list; otherwise a
            // single story opens, with storyId possibly null.
            if (pageId != null) {
                getSingleStoryDataSource().openStoriesList(
                    activity,
                    pageId,
                    onError
                )
            } else {
                getSingleStoryDataSource().openSingleStory(
                    activity,
                    storyId,
                    onError
                )
            }
        }

        
        fun openStory(
            activity: Activity,
            storyId: String? = null,
            onError: (Error) -> Unit = {}
        ) {
            // Thin wrapper with the same behavior as the single-story branch of openDeepLink.
            getSingleStoryDataSource().openSingleStory(activity, storyId, onError)
        }

        
        fun openPage(
            activity: Activity,
            pageId: String? = null,
            onError: (Error) -> Unit = {}
        ) {
            // Thin wrapper; a null pageId is passed through unchanged to the launcher.
            getSingleStoryDataSource().openStoriesList(activity, pageId, onError)
        }

        
        fun openCollection(
            activity: Activity,
            collectionId: String,
            clipId: String? = null,
            titleDrawable: Drawable? = null,
            onError: (Error) -> Unit = {}
        ) {
            // The handle name uses at most the first eight characters of each id, e.g.
            // "abcdefghij" becomes "abcdefgh", and a null clip id prints as "null".
            val scopeHandle = ScopeHandle("openCollection ${collectionId.take(8)} clip ${clipId?.take(8)}")
            val controller = getStorytellerClipsControllerManager()
                .createControllerForHandle(ClipsScope(collectionId), scopeHandle)
            // Each emitted state goes to HandleClipOpenLambda; catch swallows upstream exceptions,
            // so failures reach onError only when they arrive as emitted states, and assigning the
            // job cancels any open still in progress.
            openCollectionJob = controller.openClip(clipId, false, true, titleDrawable)
                .onEach(HandleClipOpenLambda(controller, activity, onError))
                .catch { }
                .launchIn(getStorytellerScope())
        }

        
        fun openCollectionByExternalId(
            activity: Activity,
            collectionId: String,
            externalId: String? = null,
            titleDrawable: Drawable? = null,
            onError: (Error) -> Unit = {}
        ) {
            // Same naming scheme as openCollection, applied to the external id.
            val handleName = "openCollection ${collectionId.take(8)} clip ${externalId?.take(8)}"
            val scopeHandle = ScopeHandle(handleName)
            // Differs from openCollection in the second openClip argument and in handing states to
            // HandleOpenProgressLambda; both methods share openCollectionJob, so either one
            // cancels the other's pending open.
            openCollectionJob = getStorytellerClipsControllerManager()
                .createControllerForHandle(ClipsScope(collectionId), scopeHandle)
                .openClip(externalId, true, true, titleDrawable)
                .onEach(HandleOpenProgressLambda(activity, onError))
                .catch { }
                .launchIn(getStorytellerScope())
        }

        internal suspend fun handleOpenProgress(
            progressEvent: ClipLoadState.ExternalState,
            activity: Activity,
            onError: (Error) -> Unit
        ) {
            // Prepared opens the clip pager for the emitted scope and clip; Failed reports an
            // error; every other state is ignored.
            when (progressEvent) {
                is ClipLoadState.ExternalState.Prepared -> {
                    // Called on whatever context the flow collects in, without switching to the
                    // main dispatcher.
                    ClipPagerLauncher.openClipPager(activity, progressEvent.scope, progressEvent.clipId, false, null, null)
                }

                is ClipLoadState.ExternalState.Failed -> {
                    withContext(Dispatchers.Main.immediate) {
                        // An error that is already an Error is passed through unchanged; anything
                        // else is wrapped in StorytellerError, and the callback runs on the main
                        // thread.
                        onError(progressEvent.error as? Error ?: Error.StorytellerError(progressEvent.error))
                    }
                }

                else -> {}
            }
        }

        
        fun isPlayerVisible() = isPlayerVisible

        
        internal fun setPlayerVisible(visible: Boolean) {
            // Not synchronized with isPlayerVisible readers; the last write wins.
            isPlayerVisible = visible
        }

        
        fun dismissPlayer(animated: Boolean = true, reason: String? = null) {
            // Launched asynchronously, so this returns before the player is actually dismissed.
            getStorytellerScope().launch {
                getStorytellerDatasourceManager().dismissPlayer(animated, reason)
            }
        }

        /**
         * True by default, so events are tracked until disableEventTracking is called.
         */
        private val eventTrackingState = AtomicBoolean(true)

        /**
         * Plain fields with no synchronization, read and written through the public accessors
         * above.
         */
        internal var storytellerDelegate: StorytellerDelegate? = null
        internal var theme: UiTheme? = null

        // Starting a new collection cancels the one still opening
        private var openCollectionJob: Job? = null
            set(value) {
                // The previous job is cancelled before the new one is stored; assigning null would
                // cancel the current open and leave nothing running.
                field?.cancel()
                field = value
            }
    }
}
