/*
 * Wires the application's object graph by hand in Dagger's generated style and injects fragments
 * from it. initialize turns factories into providers, most wrapped in DoubleCheck so each object
 * is built once on its first get. It then calls initializeStoryteller, whose bindings are mostly
 * aliases of providers initialize already made, so the network client, the player, the preloaders
 * and the screens share instances. Three providers set in initialize are lambdas that read fields
 * set only in initializeStoryteller, so none of them may be read before it has run. The
 * constructor assigns every field.
 */
package app.di2;

import app.di.context.ShareHandler;
import app.attributes.RepositoryBackedFactory;
import app.attributes.SearchApiHolder;
import app.attributes.SearchDependencies;
import ads.StoryAdsProvider;
import app.inject.DisposableRegistry;
import app.preload.PagePreloader;
import app.preload.VideoPreloadServiceImpl;
import coil.ImageLoader;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import app.pager.PagerCallbackBinding;
import app.pager.PagerDependencies5;
import app.pager.PagerEffects;
import app.pager.PagerModuleBinding;
import app.pager.PagerProviders3;
import app.pager.StateHolderImpl;
import app.player.StorytellerPlayerImpl;
import app.search.SearchNavigator;
import com.torsano.drawables.DebugOverlayController;
import com.torsano.drawables.Overlay;
import pager.AnalyticsSinkImpl;
import viewmodels.QuizModelFactory;
import weblink.LinkHelper;
import app.download.DownloadService;
import app.flow.factory.AdsRequestManager;
import storyteller.delegate.StorytellerDelegateProvider;
import com.torsano.api2.SearchApi;
import app.inject.EventBusApi;
import app.inject.ImagePreloader;
import app.inject.LinkOpener;
import app.inject.EventBusHolder;
import app.settings.SettingsRepository;
import app.sharing.ClipShareTextBuilder;
import com.torsano.settings.api.SettingsApi;
import theme2.ModuleCacheMapper;

import android.content.Context;

import app.actions.ClipsActionBuilder;
import app.actions.ClipsActionFactoryImpl;

import app.di.ReaderFactory;
import app.di.WrapperFactory;



import app.delegate.DelegateHolder;

import app.device.DeviceInfoFactory;
import app.device.LocaleFactory;
import app.device.UserAttributesFactory;
import app.device.UserStatusFactory;

import app.engagement.EngagementBuilder;
import app.engagement.EngagementFactoryImpl;
import app.engagement.MediaBuilder;
import app.engagement.MediaFactoryImpl;
import app.engagement.QuizBuilder;
import app.engagement.QuizFactoryImpl;
import app.engagement.StoryPageBuilder;
import app.engagement.StoryPageFactoryImpl;

import app.flow.factory.ActivityFactories;
import app.flow.factory.ItemRepository;

import app.loader.LoaderBuilder;
import app.loader.LoaderFactoryImpl;

import app.activity.InteractionStateFactory;

import app.media.DownloadQueueFactory;
import app.media.MediaPrefetcherFactory;

import app.clips2.ControllerFactory;

import app.di3.AuthorizedApiServiceProvider;
import app.di3.CacheDataSourceFactoryProvider;
import app.di3.ClipsApiServiceProvider;
import app.network.ClockHolder;
import app.network.ConfigHolder;
import app.network.CookieJarHolder;
import app.di3.DefaultHttpDataSourceFactoryProvider;
import app.network.DispatcherHolder;
import app.di3.ImageDiskCacheProvider;
import app.di3.ImageLoaderProvider;
import app.di3.ImageMemoryCacheProvider;
import app.di3.IoCoroutineScopeProvider;
import app.di3.LifecycleLoggerProvider;
import app.di3.MainCoroutineScopeProvider;
import app.di3.NetworkCacheProvider;
import app.di3.OkHttpClientBuilderProvider;
import app.di3.PriorityCacheDataSourceFactoryProvider;
import app.di3.PriorityDataSourceFactoryProvider;
import app.di3.RetrofitProvider;
import app.pager2.ProductSourceImpl;
import app.network.ScopeHolder;
import app.di3.SearchApiServiceProvider;
import app.di3.SettingsApiServiceProvider;
import app.di3.VideoCacheProvider;

import app.clips.SessionFactory;

import app.pager.ClipViewBuilder;
import app.pager.ClipViewFactory;
import app.pager.ClipViewFactoryImpl;
import app.pager.EngagementStateBuilder;
import app.pager.EngagementStateFactoryImpl;
import app.pager.NavigationActionsBuilder;
import app.pager.NavigationActionsFactory;
import app.pager.NavigationActionsFactoryImpl;
import app.pager.OverlayBuilder;
import app.pager.OverlayFactory;
import app.pager.OverlayFactoryImpl;
import app.pager.PlaybackBuilder;
import app.pager.PlaybackFactory;
import app.pager.PlaybackFactoryImpl;
import app.pager.ProgressBuilder;
import app.pager.ProgressFactory;
import app.pager.ProgressFactoryImpl;
import app.pager.TimelineBuilder;
import app.pager.TimelineFactoryImpl;

import app.player.PlayerControllerBase;
import app.player.PlayerFactory;

import app.preload.PreloaderBuilder;
import app.preload.PreloaderFactoryImpl;

import storyteller.prefs.PreferenceService;
import app.prefs.PreferenceServiceFactory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import app.reporting.ReportSenderFactory;

import app.requests.RequestHeadersFactory;

import app.session.SessionManagerFactory;

import factory.ReadStatusUseCaseFactory;

import app.share.ShareHelperFactory;

import app.storage.PrefsStoreFactory;

import app.timing.TimerHolder;

import app.activity.EventTrackerFactory;
import app.inject.ContextHolderFactory;

import com.torsano.engagement.EngagementFragment;
import com.torsano.engagement.ImagePageFragment;
import com.torsano.engagement.QuizFragment;
import com.torsano.engagement.StoryPageFragment;
import com.torsano.pager.ClipFragment;
import com.torsano.pager.ClipPagerFragment;
import com.torsano.pager.PagerFragment;

import app.activity.InteractionService;
import app.activity.InteractionServiceImpl;
import app.activity.InteractionState;
import app.attributes.UserAttributesStore;
import app.clips2.ClipsManager;
import app.di.SettingsDtoRepository;
import app.di.SettingsFetcher;
import app.di.SettingsService;
import app.factory2.UserActivitySyncUseCase;
import app.flow.factory.StorytellerLauncher;
import app.flow.factory.StorytellerScopeManager;
import app.stories.AttributesCache;
import app.stories.ClipShareService;
import app.stories.UserActivityHolder;
import app.stories.UserStatusManager;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.torsano.api.StoryApi;
import com.torsano.init.ApiKeyInterceptor;
import com.torsano.logging.LoggingService;
import dagger.internal.DoubleCheck;
import events.EventSource;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import lifecycle.ProcessLifecycleTracker;
import preferences.UserAttributesSharedPrefs;
import storyteller.prefs.StorytellerPrefsStore;

import javax.inject.Provider;

/**
 * The inject overloads copy shared, cached instances into each fragment's fields and build a few
 * per-call wrappers. The accessors at the end return cached instances from the same providers.
 */
public final class AppComponent implements Injector {

    public ContextHolderFactory trackingContext;
    public Factory loaderFactory;
    public OkHttpClientBuilderProvider okHttpClientBuilderProvider;
    public Provider imageMemoryCacheProvider;
    public Provider imageLoaderProvider;
    public Provider eventTrackerProvider;
    public Provider loggerProvider;
    public Factory engagementStateFactory;
    public Provider navigatorProvider;
    public Factory timelineFactory;
    public Provider requestHeadersProvider;
    public Provider okHttpClientProvider;
    public Provider retrofitProvider;
    public Provider clipsApiServiceProvider;
    public Provider prefsStoreProvider;
    public Provider storedSettingsProvider;
    public Provider clipsManagerProvider;
    public Factory overlayFactory;
    public Factory clipsActionFactory;
    public Factory playbackFactory;
    public Factory progressFactory;
    public Factory navigationActionsFactory;
    public Factory clipViewFactory;
    public Factory mediaFactory;
    public Factory engagementFactory;
    public Factory storyPageFactory;
    public Provider sessionManagerProvider;
    public Factory quizFactory;
    /**
     * HolderFactory is not wrapped in DoubleCheck, so every get on it returns a new
     * EndpointComponent.Builder over this component.
     */
    public HolderFactory screenComponentFactory;
    public Provider activityFactoriesProvider;
    public Provider dispatcherHolderProvider;
    public Provider networkStatusProvider;
    public Provider mainScopeProvider;
    public Provider authorizedApiServiceProvider;
    public Provider itemRepositoryProvider;
    public Provider userStatusProvider;
    public Provider timerHolderProvider;
    public Provider categoryRepositoryProvider;
    public Factory contextFactory;
    public Provider categoryDetailsProvider;
    public Provider videoCacheProvider;
    public Provider lifecycleLoggerProvider;
    public Provider httpDataSourceFactoryProvider;
    public Provider reportSenderProvider;
    public Provider configHolderProvider;
    public Provider searchApiServiceProvider;
    public Provider priorityCacheDataSourceFactoryProvider;
    public Provider settingsApiServiceProvider;
    public Provider cacheDataSourceFactoryProvider;
    public Provider onboardingStateProvider;
    public Provider scopeHolderProvider;
    public Provider delegateHolderProvider;
    public Provider ioScopeProvider;
    public ReadStatusUseCaseFactory settingsStoreFactory;
    public Provider clockHolderProvider;
    public PreferenceServiceFactory preferenceServiceFactory;
    public Provider preferencesProvider;
    public Provider deviceInfoProvider;
    public Provider localeProvider;
    public Provider userAttributesProvider;
    public Provider downloadQueueProvider;
    /**
     * Assigned twice. initialize first stores a forwarding wrapper, which the builders there
     * capture. initializeStoryteller then replaces the field with the PlayerFactory-backed
     * provider, which the wrapper reads through this field, so both yield one player.
     */
    public Provider playerProvider;
    public Provider preferenceServiceProvider;
    public Factory preloaderFactory;
    // The Storyteller object's own bindings; Storyteller reads them through the fields and
    // accessors below, and initializeStoryteller fills them at the end of initialize.
    public Provider<LoggingService> loggingServiceProvider;
    public Provider<StorytellerPrefsStore> storytellerPrefsProvider;
    public Provider<ApiKeyInterceptor> apiKeyInterceptorProvider;
    public Provider<InteractionService> interactionServiceProvider;
    public Provider<SettingsService> settingsServiceProvider;
    public Provider<StorytellerLauncher> singleStoryDataSourceProvider;
    public Provider<ProcessLifecycleTracker> storytellerInitializerProvider;
    public Provider<CoroutineScope> storytellerScopeProvider;
    public Provider<UserAttributesSharedPrefs> userAttributesSharedPrefsProvider;
    public Provider<AttributesCache> attributesCacheProvider;
    public Provider<ClipShareService> clipShareServiceProvider;
    public Provider<UserStatusManager> userStatusManagerProvider;
    public Provider<UserActivitySyncUseCase> userActivitySyncUseCaseProvider;
    public Provider<StorytellerScopeManager> storytellerDatasourceManagerProvider;
    public Provider<ClipsManager> storytellerClipsControllerManagerProvider;
    // Bindings the story and clip screens read from the application component.
    public Provider<ShareHandler> shareHandlerProvider;
    public Provider<EventBusApi> eventBusProvider;
    public Provider<ModuleCacheMapper> moduleCacheMapperProvider;
    /**
     * Holds the ImagePreloader built in initializeStoryteller; eventTrackerProvider forwards to
     * it, and the fragments' loadingManager fields take its cached instance.
     */
    public Provider<ImagePreloader> cacheManager;
    public Provider<LinkOpener> linkOpenerProvider;
    public Provider<DownloadService> downloadServiceProvider;
    public Provider<SearchDependencies> searchDependenciesProvider;
    public Provider<SearchApiHolder> searchApiHolderProvider;
    public Provider<StoryAdsProvider> storyAdsProvider;
    // The story pager's effects (StoryPagerActivity), over its data source, cache and dispatcher.
    public Provider<PagerEffects> eventBridge;
    public LinkHelper linkHelper;
    public Provider<Overlay> debugToolsProvider;
    // The video and image preloading that the player, the pages and the clip tiles share.
    public Provider<PriorityTaskManager> priorityTaskManagerProvider;
    public Provider<VideoPreloadServiceImpl> videoPreloadServiceProvider;
    public Provider<DisposableRegistry> coilRequestWatcherProvider;
    public Provider<PagePreloader> imagePreloadServiceProvider;
    // The screen event bus that open screens act on.
    public Provider<EventSource> timerProvider;
    // Handed to screen subcomponents as their parent.
    public final AppComponent self = this;
    /**
     * Set by the constructor before initialize runs; the lambdas in initializeStoryteller capture
     * the context parameter, which is the same object.
     */
    public final Context context;

    /**
     * Fills a ClipFragment's fields. The logging service, loader, clips manager, debug tools and
     * player are the shared cached instances, while PagerCallbackBinding and StateHolderImpl are
     * new on every call. PagerDependencies5 receives the three providers themselves rather than
     * their values, so it resolves them only when it needs them. The player is cast to
     * PlayerControllerBase, which throws ClassCastException if PlayerFactory builds something
     * else.
     */
    public final void inject(ClipFragment fragment) {
        fragment.loggingService = loggingServiceProvider.get();
        fragment.loadingManager = cacheManager.get();
        fragment.clipsManager = storytellerClipsControllerManagerProvider.get();
        fragment.pagerCallbacks = new PagerCallbackBinding(new PagerDependencies5(cacheManager, linkOpenerProvider, playerProvider));
        fragment.pagerMarker = new StateHolderImpl(this);
        fragment.debugTools = debugToolsProvider.get();
        fragment.storytellerPlayer = (PlayerControllerBase) playerProvider.get();
    }

    public final void inject(ClipPagerFragment fragment) {
        fragment.clipsManager = storytellerClipsControllerManagerProvider.get();
    }

    /**
     * navigator is a new SearchNavigator on each call rather than a shared one. prefsService comes
     * from storytellerPrefsProvider, so the store has already had initialize run with the context
     * and logging service when the fragment receives it.
     */
    public final void inject(PagerFragment fragment) {
        fragment.loggingService = loggingServiceProvider.get();
        fragment.loadingManager = cacheManager.get();
        fragment.navigator = new SearchNavigator();
        fragment.prefsService = storytellerPrefsProvider.get();
    }

    /**
     * The player is cast to StorytellerPlayerImpl here, a narrower type than the
     * PlayerControllerBase the other inject methods use, so this injection throws
     * ClassCastException unless PlayerFactory builds that class. ProductSourceImpl is new per call
     * and gets this whole component through PollPageServices.
     */
    public final void inject(EngagementFragment fragment) {
        fragment.datasourceManager = storytellerDatasourceManagerProvider.get();
        fragment.debugTools = debugToolsProvider.get();
        fragment.storytellerPlayer = (StorytellerPlayerImpl) playerProvider.get();
        fragment.modelFactory = new ProductSourceImpl(new ProductSourceImpl.PollPageServices(this));
        fragment.loadingManager = cacheManager.get();
    }

    public final void inject(StoryPageFragment fragment) {
        fragment.loadingManager = cacheManager.get();
        fragment.datasourceManager = storytellerDatasourceManagerProvider.get();
    }

    /**
     * The anonymous QuizModelFactory reads cacheManager and playerProvider each time one of its
     * methods is called instead of capturing values, so it returns the component's cached
     * preloader and player. The cast to PlayerControllerBase throws if the player is of another
     * type.
     */
    public final void inject(QuizFragment fragment) {
        fragment.datasourceManager = storytellerDatasourceManagerProvider.get();
        fragment.modelFactory = new QuizModelFactory() {
            @Override
            public ImagePreloader provideImagePreloader() {
                return cacheManager.get();
            }

            @Override
            public PlayerControllerBase providePlayerController() {
                return (PlayerControllerBase) playerProvider.get();
            }
        };
        fragment.loadingManager = cacheManager.get();
    }

    /**
     * AnalyticsSinkImpl and its VideoPageServices are new per call and receive this component; the
     * other fields take shared cached instances.
     */
    public final void inject(ImagePageFragment fragment) {
        fragment.loadingManager = cacheManager.get();
        fragment.debugTools = debugToolsProvider.get();
        fragment.pagerRouter = new AnalyticsSinkImpl(new AnalyticsSinkImpl.VideoPageServices(this));
        fragment.datasourceManager = storytellerDatasourceManagerProvider.get();
        fragment.storytellerPlayer = (PlayerControllerBase) playerProvider.get();
    }

    // Wires the application-wide bindings; most are cached so each is created once.
    public final void initialize(StorytellerModule module, Context context) {
        // Created first because the item repository, download queue, request headers, share
        // helper, lifecycle logger and report sender all take it, and initializeStoryteller
        // aliases it as the logging service.
        this.sessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.INSTANCE);
        this.screenComponentFactory = new HolderFactory(this);
        dispatcherHolderProvider = DoubleCheck.provider(DispatcherHolder.INSTANCE);
        mainScopeProvider = DoubleCheck.provider(new MainCoroutineScopeProvider(dispatcherHolderProvider));
        // The item repository takes the screen component factory and the main scope, so both must
        // be set above it. DoubleCheck keeps one repository, which
        // storytellerDatasourceManagerProvider later aliases.
        itemRepositoryProvider = DoubleCheck.provider(new LoggingServiceFactory(module, sessionManagerProvider, screenComponentFactory, mainScopeProvider));
        this.timerHolderProvider = DoubleCheck.provider(TimerHolder.INSTANCE);
        // InstanceFactory returns the given context on every get; the caches, data sources,
        // preferences and image loader all take it in this form.
        this.contextFactory = InstanceFactory.create(context);
        this.videoCacheProvider = DoubleCheck.provider(new VideoCacheProvider(contextFactory));
        httpDataSourceFactoryProvider = DoubleCheck.provider(new DefaultHttpDataSourceFactoryProvider(contextFactory));
        this.configHolderProvider = DoubleCheck.provider(ConfigHolder.INSTANCE);
        // A local used only by the priority cache factory below: the priority-aware HTTP source
        // factory over the HTTP factory and configHolderProvider. configHolderProvider later also
        // serves as the PriorityTaskManager, so both share one manager.
        Provider priorityDataSourceFactoryProvider = DoubleCheck.provider(new PriorityDataSourceFactoryProvider(httpDataSourceFactoryProvider, configHolderProvider));
        priorityCacheDataSourceFactoryProvider = DoubleCheck.provider(new PriorityCacheDataSourceFactoryProvider(videoCacheProvider, priorityDataSourceFactoryProvider));
        // The plain cache factory reads the HTTP factory directly, so two cache data source
        // factories share one video cache: this one and the priority one above.
        cacheDataSourceFactoryProvider = DoubleCheck.provider(new CacheDataSourceFactoryProvider(videoCacheProvider, httpDataSourceFactoryProvider));
        scopeHolderProvider = DoubleCheck.provider(ScopeHolder.INSTANCE);
        ioScopeProvider = DoubleCheck.provider(new IoCoroutineScopeProvider(scopeHolderProvider));
        clockHolderProvider = DoubleCheck.provider(ClockHolder.INSTANCE);
        // The assignment inside the call keeps the factory object in a field.
        // categoryPreferencesProvider later wraps that same object
        // instead of building a new factory.
        preferencesProvider = DoubleCheck.provider(preferenceServiceFactory = new PreferenceServiceFactory(contextFactory, clockHolderProvider));
        deviceInfoProvider = DoubleCheck.provider(DeviceInfoFactory.INSTANCE);
        localeProvider = DoubleCheck.provider(LocaleFactory.INSTANCE);
        userAttributesProvider = DoubleCheck.provider(new UserAttributesFactory(preferencesProvider, deviceInfoProvider, localeProvider));
        // The download queue takes both cache data source factories, the HTTP factory, the IO
        // scope, the session manager, the config holder and user attributes, so it comes after all
        // of them.
        downloadQueueProvider = DoubleCheck.provider(new DownloadQueueFactory(contextFactory, priorityCacheDataSourceFactoryProvider, cacheDataSourceFactoryProvider, httpDataSourceFactoryProvider, ioScopeProvider, sessionManagerProvider, configHolderProvider, userAttributesProvider));
        // The shared player that initializeStoryteller binds, read when first asked for.
        playerProvider = DoubleCheck.provider(() -> playerProvider.get());
        // The initialized store that initializeStoryteller binds, read when first asked for.
        preferenceServiceProvider = DoubleCheck.provider(() -> storytellerPrefsProvider.get());
        // The builder keeps the providers, and the PreloaderFactoryImpl wrapped by InstanceFactory
        // is returned unchanged by every get on preloaderFactory. The same builder-then-Impl
        // pattern repeats for the loader, engagement state, timeline, overlay, clips action,
        // playback, progress, navigation, clip view, media, engagement, story page and quiz
        // factories.
        PreloaderBuilder preloaderBuilder = new PreloaderBuilder(timerHolderProvider, playerProvider, preferenceServiceProvider);
        preloaderFactory = InstanceFactory.create(new PreloaderFactoryImpl(preloaderBuilder));
        // A single link opener factory, passed directly rather than through a provider to the
        // loader, playback and clip-view builders.
        trackingContext = new ContextHolderFactory(contextFactory);
        LoaderBuilder loaderBuilder = new LoaderBuilder(trackingContext);
        loaderFactory = InstanceFactory.create(new LoaderFactoryImpl(loaderBuilder));
        // The OkHttp disk cache is cached, but the client builder provider over it is not wrapped
        // in DoubleCheck, so ImageLoaderProvider and OkHttpClientFactory each call its get rather
        // than share one cached result.
        Provider networkCacheProvider = DoubleCheck.provider(new NetworkCacheProvider(contextFactory));
        okHttpClientBuilderProvider = new OkHttpClientBuilderProvider(networkCacheProvider);
        imageMemoryCacheProvider = DoubleCheck.provider(new ImageMemoryCacheProvider(contextFactory));
        Provider imageDiskCacheProvider = DoubleCheck.provider(new ImageDiskCacheProvider(contextFactory));
        imageLoaderProvider = DoubleCheck.provider(new ImageLoaderProvider(contextFactory, okHttpClientBuilderProvider, imageMemoryCacheProvider, imageDiskCacheProvider));
        Provider mediaPrefetcherProvider = DoubleCheck.provider(new MediaPrefetcherFactory(contextFactory, userAttributesProvider, imageLoaderProvider));
        // The image preloader over the prefetcher, the video preloading and the image loader: the
        // one that cacheManager builds in initializeStoryteller, read when first asked for. Most
        // screen builders below take eventTrackerProvider, so it comes before them.
        eventTrackerProvider = DoubleCheck.provider(() -> cacheManager.get());
        // logSinkProvider and networkStatusProvider wrap two separate InteractionStateFactory
        // objects in two DoubleCheck caches, so each holds its own first result.
        Provider logSinkProvider = DoubleCheck.provider(new InteractionStateFactory());
        // The event tracker over that log sink. The report sender takes it, and
        // initializeStoryteller reuses it as the interaction service.
        loggerProvider = DoubleCheck.provider(new EventTrackerFactory(logSinkProvider));
        EngagementStateBuilder engagementStateBuilder = new EngagementStateBuilder(loggerProvider, timerHolderProvider, ioScopeProvider);
        engagementStateFactory = InstanceFactory.create(new EngagementStateFactoryImpl(engagementStateBuilder));
        // The controller over the item repository. clipsManagerProvider and
        // storytellerClipsControllerManagerProvider alias it, so every clips consumer shares this
        // one.
        navigatorProvider = DoubleCheck.provider(ControllerFactory.create(itemRepositoryProvider));
        TimelineBuilder timelineBuilder = new TimelineBuilder(timerHolderProvider, ioScopeProvider);
        timelineFactory = InstanceFactory.create(new TimelineFactoryImpl(timelineBuilder));
        // The network chain runs in dependency order. Request headers come from the context, the
        // initialized preferences and the session manager. The OkHttp client comes from the
        // builder and those headers, and Retrofit from that client plus preferences, clock and IO
        // scope. The clips, authorized, search and settings API services below are each built from
        // this one Retrofit.
        requestHeadersProvider = DoubleCheck.provider(new RequestHeadersFactory(contextFactory, preferenceServiceProvider, sessionManagerProvider));
        okHttpClientProvider = DoubleCheck.provider(new OkHttpClientFactory(okHttpClientBuilderProvider, requestHeadersProvider));
        retrofitProvider = DoubleCheck.provider(new RetrofitProvider(contextFactory, preferenceServiceProvider, okHttpClientProvider, clockHolderProvider, ioScopeProvider));
        clipsApiServiceProvider = DoubleCheck.provider(new ClipsApiServiceProvider(retrofitProvider));
        prefsStoreProvider = DoubleCheck.provider(new PrefsStoreFactory(contextFactory));
        // Fully qualified because app.device.UserAttributesFactory is imported, and a Java file
        // can import only one type under a given simple name.
        storedSettingsProvider = DoubleCheck.provider(new app.di2.UserAttributesFactory(module, prefsStoreProvider));
        // The clips manager (app.clips2.ClipsManager, which ClipsActionBuilder reads) is the one
        // navigatorProvider already holds, built over itemRepositoryProvider.
        clipsManagerProvider = navigatorProvider;
        OverlayBuilder overlayBuilder = new OverlayBuilder();
        overlayFactory = InstanceFactory.create(new OverlayFactoryImpl(overlayBuilder));
        ClipsActionBuilder clipsActionBuilder = new ClipsActionBuilder(clipsManagerProvider);
        clipsActionFactory = InstanceFactory.create(new ClipsActionFactoryImpl(clipsActionBuilder));
        // Playback, clip view, engagement and quiz builders take eventTrackerProvider, which
        // forwards to cacheManager. Playback, media, engagement, story page and quiz take the
        // forwarding player wrapper. Both resolve only on get, so building them here needs neither
        // target yet.
        PlaybackBuilder playbackBuilder = new PlaybackBuilder(eventTrackerProvider, trackingContext, playerProvider);
        playbackFactory = InstanceFactory.create(new PlaybackFactoryImpl(playbackBuilder));
        ProgressBuilder progressBuilder = new ProgressBuilder();
        progressFactory = InstanceFactory.create(new ProgressFactoryImpl(progressBuilder));
        NavigationActionsBuilder navigationActionsBuilder = new NavigationActionsBuilder(navigatorProvider);
        navigationActionsFactory = InstanceFactory.create(new NavigationActionsFactoryImpl(navigationActionsBuilder));
        Provider shareHelperProvider = DoubleCheck.provider(new ShareHelperFactory(contextFactory, sessionManagerProvider));
        ClipViewBuilder clipViewBuilder = new ClipViewBuilder(eventTrackerProvider, trackingContext, shareHelperProvider, sessionManagerProvider);
        clipViewFactory = InstanceFactory.create(new ClipViewFactoryImpl(clipViewBuilder));
        MediaBuilder mediaBuilder = new MediaBuilder(playerProvider);
        mediaFactory = InstanceFactory.create(new MediaFactoryImpl(mediaBuilder));
        EngagementBuilder engagementBuilder = new EngagementBuilder(eventTrackerProvider, playerProvider, sessionManagerProvider);
        engagementFactory = InstanceFactory.create(new EngagementFactoryImpl(engagementBuilder));
        StoryPageBuilder storyPageBuilder = new StoryPageBuilder(playerProvider, downloadQueueProvider);
        storyPageFactory = InstanceFactory.create(new StoryPageFactoryImpl(storyPageBuilder));
        QuizBuilder quizBuilder = new QuizBuilder(eventTrackerProvider, playerProvider);
        quizFactory = InstanceFactory.create(new QuizFactoryImpl(quizBuilder));
        activityFactoriesProvider = DoubleCheck.provider(ActivityFactories.factory);
        networkStatusProvider = DoubleCheck.provider(new InteractionStateFactory());
        // The authorized API service feeds user status, the category repository and the report
        // sender, and in initializeStoryteller it feeds the settings fetcher as its StoryApi.
        authorizedApiServiceProvider = DoubleCheck.provider(new AuthorizedApiServiceProvider(retrofitProvider));
        userStatusProvider = DoubleCheck.provider(new UserStatusFactory(authorizedApiServiceProvider));
        this.categoryRepositoryProvider = DoubleCheck.provider(new WrapperFactory(authorizedApiServiceProvider));
        // A second DoubleCheck wrapper around the same PreferenceServiceFactory object.
        // DoubleCheck caches per wrapper, so this provider and preferencesProvider each keep the
        // first result of their own get.
        Provider categoryPreferencesProvider = DoubleCheck.provider(preferenceServiceFactory);
        categoryDetailsProvider = DoubleCheck.provider(new ReaderFactory(categoryRepositoryProvider, categoryPreferencesProvider));
        Provider cookieJarProvider = DoubleCheck.provider(CookieJarHolder.INSTANCE);
        // The cookie jar serves only as an input here; initializeStoryteller later exposes this
        // lifecycle logger as the ProcessLifecycleTracker.
        lifecycleLoggerProvider = DoubleCheck.provider(new LifecycleLoggerProvider(cookieJarProvider, sessionManagerProvider));
        reportSenderProvider = DoubleCheck.provider(new ReportSenderFactory(loggerProvider, authorizedApiServiceProvider, okHttpClientProvider, sessionManagerProvider, contextFactory));
        searchApiServiceProvider = DoubleCheck.provider(new SearchApiServiceProvider(retrofitProvider));
        settingsApiServiceProvider = DoubleCheck.provider(new SettingsApiServiceProvider(retrofitProvider));
        onboardingStateProvider = DoubleCheck.provider(new SessionFactory(prefsStoreProvider));
        delegateHolderProvider = DoubleCheck.provider(DelegateHolder.INSTANCE);
        settingsStoreFactory = new ReadStatusUseCaseFactory(preferencesProvider, userAttributesProvider);
        // Must stay last: initializeStoryteller aliases providers created above and fills the
        // fields that the forwarding lambdas for the player, the preferences store and the event
        // tracker read.
        initializeStoryteller(context);
    }

    // The Storyteller object's bindings. The preferences store and the API key interceptor come
    // first: settings, user activity and the status stores all read them. Where initialize already
    // holds a binding, these fields read that one, so that the network client, the screens and the
    // Storyteller object share one instance of each.
    private void initializeStoryteller(Context context) {
        // The one logging service that the OkHttp interceptor, the player and the screens share, so
        // that enabling logs reaches all of them.
        loggingServiceProvider = sessionManagerProvider;
        // DoubleCheck runs this block once: it takes the cached store from preferencesProvider,
        // initializes it with the context and logging service, and returns it. Later gets return
        // the same store without repeating initialize.
        storytellerPrefsProvider = DoubleCheck.provider(() -> {
            // Moves stored state from the old keys and reads the environment from the manifest.
            StorytellerPrefsStore store = (StorytellerPrefsStore) preferencesProvider.get();
            store.initialize(context, loggingServiceProvider.get());
            return store;
        });
        // The request headers provider, which the OkHttp client built in initialize already takes,
        // doubles as the API key interceptor.
        apiKeyInterceptorProvider = requestHeadersProvider;
        // The interactions that the trackers record and the report daemon sends: one service.
        interactionServiceProvider = loggerProvider;
        // A typed local alias so the lambda below gets a StoryApi from get without a cast.
        Provider<StoryApi> storyApiProvider = authorizedApiServiceProvider;
        // Built on first get: the fetcher reads settings through a repository over the story API
        // and takes the initialized prefs store.
        settingsServiceProvider = DoubleCheck.provider(() -> new SettingsFetcher(new SettingsDtoRepository(storyApiProvider.get()), storytellerPrefsProvider.get()));
        // These plain aliases give the Storyteller-facing fields the exact provider objects from
        // initialize, so each shares its cached instance: lifecycle logger, IO scope, prefs store,
        // device info, locale and user attributes.
        storytellerInitializerProvider = lifecycleLoggerProvider;
        storytellerScopeProvider = ioScopeProvider;
        userAttributesSharedPrefsProvider = prefsStoreProvider;
        attributesCacheProvider = deviceInfoProvider;
        clipShareServiceProvider = localeProvider;
        userStatusManagerProvider = userAttributesProvider;
        // Built once, on first get, from the user status service cast to UserActivityHolder, the
        // initialized prefs store, user attributes, the logging service and device info. The cast
        // throws if user status is of another type.
        userActivitySyncUseCaseProvider = DoubleCheck.provider(() -> new UserActivitySyncUseCase((UserActivityHolder) userStatusProvider.get(), storytellerPrefsProvider.get(), userStatusManagerProvider.get(), loggingServiceProvider.get(), attributesCacheProvider.get()));
        // The item repository and navigator from initialize become the data source manager and the
        // clips controller manager, so the accessors and the injected fragments share them.
        storytellerDatasourceManagerProvider = itemRepositoryProvider;
        storytellerClipsControllerManagerProvider = navigatorProvider;
        singleStoryDataSourceProvider = activityFactoriesProvider;
        timerProvider = timerHolderProvider;
        // The share handler's text builder reads settings through a SettingsRepository over the
        // settings API service, cast to SettingsApi. All of it is built once, on the first get.
        shareHandlerProvider = DoubleCheck.provider(() -> new ShareHandler(context, loggingServiceProvider.get(),
                new ClipShareTextBuilder(new SettingsRepository((SettingsApi) settingsApiServiceProvider.get()))));
        eventBusProvider = DoubleCheck.provider(EventBusHolder.eventBusFactory);
        moduleCacheMapperProvider = DoubleCheck.provider(() -> new ModuleCacheMapper(context));
        // Caches one object from trackingContext for link opening, while the loader, playback and
        // clip-view builders hold trackingContext itself, uncached.
        linkOpenerProvider = DoubleCheck.provider(trackingContext);
        downloadServiceProvider = DoubleCheck.provider(() -> new DownloadService(context, loggingServiceProvider.get()));
        searchDependenciesProvider = DoubleCheck.provider(() -> new SearchDependencies((SearchApi) searchApiServiceProvider.get(),
                new UserAttributesStore(userAttributesSharedPrefsProvider.get())));
        searchApiHolderProvider = DoubleCheck.provider(new RepositoryBackedFactory(searchApiServiceProvider));
        linkHelper = new LinkHelper(context);
        // ConfigHolder's instance serves as the PriorityTaskManager. It is the same one the
        // priority data source factory in initialize holds, so preloading, the player and priority
        // reads share one manager.
        priorityTaskManagerProvider = configHolderProvider;
        // Built on first get from both cache factories and a DefaultDataSource.Factory, which
        // sends network reads to the shared HTTP factory and handles local URIs itself. It also
        // takes the IO scope, the logging service, the task manager and user attributes.
        videoPreloadServiceProvider = DoubleCheck.provider(() -> new VideoPreloadServiceImpl(
                (CacheDataSource.Factory) priorityCacheDataSourceFactoryProvider.get(),
                (CacheDataSource.Factory) cacheDataSourceFactoryProvider.get(),
                new DefaultDataSource.Factory(context, (DefaultHttpDataSource.Factory) httpDataSourceFactoryProvider.get()),
                (CoroutineScope) ioScopeProvider.get(),
                loggingServiceProvider.get(),
                priorityTaskManagerProvider.get(),
                userStatusManagerProvider.get()));
        // One DisposableRegistry, created on first get, shared by the page preloader and the
        // ImagePreloader.
        coilRequestWatcherProvider = DoubleCheck.provider(DisposableRegistry::new);
        imagePreloadServiceProvider = DoubleCheck.provider(() -> new PagePreloader(context, userStatusManagerProvider.get(),
                coilRequestWatcherProvider.get(), (ImageLoader) imageLoaderProvider.get()));
        // Combines page and video preloading with that registry and the shared image loader;
        // eventTrackerProvider and every fragment loadingManager reach this one instance.
        cacheManager = DoubleCheck.provider(() -> new ImagePreloader(imagePreloadServiceProvider.get(),
                videoPreloadServiceProvider.get(), coilRequestWatcherProvider.get(), (ImageLoader) imageLoaderProvider.get()));
        // The shared player, built from the logging service and the preloading above (PlayerFactory's order:
        // context, logger, video preload, priority, cache factory, scope).
        playerProvider = DoubleCheck.provider(new PlayerFactory(contextFactory, loggingServiceProvider, videoPreloadServiceProvider,
                priorityTaskManagerProvider, cacheDataSourceFactoryProvider, ioScopeProvider));
        debugToolsProvider = DoubleCheck.provider(() -> new DebugOverlayController(storytellerPrefsProvider.get()));
        storyAdsProvider = DoubleCheck.provider(() -> new StoryAdsProvider(new AdsRequestManager(new StorytellerDelegateProvider(),
                loggingServiceProvider.get(), (CoroutineScope) ioScopeProvider.get())));
        // Not wrapped in DoubleCheck: every get returns a new PagerModuleBinding, though the
        // repository, preloader and dispatcher holder inside it are shared.
        eventBridge = () -> new PagerModuleBinding(new PagerProviders3(storytellerDatasourceManagerProvider, cacheManager, dispatcherHolderProvider));
    }

    public AppComponent(StorytellerModule module, Context context) {
        this.context = context;
        initialize(module, context);
    }

    /**
     * Returns the same object as loggingService(), since loggingServiceProvider aliases
     * sessionManagerProvider and DoubleCheck caches it. The cast throws if that object is not a
     * LoggingService.
     */
    public final LoggingService sessionManager() {
        return (LoggingService) sessionManagerProvider.get();
    }

    /**
     * Returns the same instance as storytellerClipsControllerManager(), because
     * storytellerClipsControllerManagerProvider aliases navigatorProvider.
     */
    public final ClipsManager navigator() {
        return (ClipsManager) navigatorProvider.get();
    }

    /**
     * Returns the same instance as storytellerDatasourceManager(), through the alias of
     * itemRepositoryProvider. Here it is cast to ItemRepository rather than
     * StorytellerScopeManager.
     */
    public final ItemRepository itemRepository() {
        return (ItemRepository) itemRepositoryProvider.get();
    }

    public final LoggingService loggingService() {
        return loggingServiceProvider.get();
    }

    public final ClipsManager storytellerClipsControllerManager() {
        return storytellerClipsControllerManagerProvider.get();
    }

    public final StorytellerScopeManager storytellerDatasourceManager() {
        return storytellerDatasourceManagerProvider.get();
    }
}
