/*
 * Builds and holds the provider graph for one Endpoint. The constructor stores the app-level
 * component and the endpoint, then runs initProviders, initSecondary and initScreens in that
 * order. Each step fills public provider fields from the module's providers and from fields set by
 * earlier steps, so that order is required. Most providers are wrapped by
 * dagger.internal.DoubleCheck, which creates the instance on the first get and returns that same
 * instance after that. Many clip providers are separate factories over the one pipeline provider,
 * and the typed getters cast the results of chosen fields. Builder binds an endpoint and creates
 * the component.
 */
package app.di2;

import app.clips4.CategoryClipsFlow;
import app.clips4.CategoryClipsFlowFactory;
import app.clips4.ClipByIdFlow;
import app.clips4.ClipByIdFlowFactory;
import app.clips4.ClipDetailsFlow;
import app.clips4.ClipDetailsFlowFactory;
import app.clips4.ClipsCleaner;
import app.clips4.ClipsCleanerFactory;
import app.clips4.ClipsDeleter;
import app.clips4.ClipsDeleterFactory;
import app.clips4.ClipsListFlow;
import app.clips4.ClipsListFlowFactory;
import app.clips4.ClipsObserverFactory;
import app.clips4.ClipsSelectorFactory;
import app.clips4.ClipsUpdater;
import app.clips4.ClipsUpdaterFactory;
import app.clips4.ClipsWriter;
import app.clips4.ClipsWriterFactory;
import ads.StorySharingTextBuilder;
import app.inject.ClipsSessionProvider;
import com.torsano.ui.list.delegate.ClipDelegateController;
import com.torsano.ui.list.delegate.ClipEventHandlingImpl;
import com.torsano.ui.list.delegate.ClipPagerEventHandlingImpl;
import com.torsano.ui.list.delegate.InteractionEventHandlingImpl;
import kotlinx.coroutines.CoroutineScope;
import app.transition.ReturnViewSync;

import app.constants.Constants;
import controller.ControllerDefaultsFactory;
import app.flow.factory.StorytellerDataSource;
import app.flow.factory.AppComponentFactory;
import app.flow.factory.Endpoint;
import app.flow.factory.QuoteFactory;
import core.FeedDefaultsFactory;
import app.flow.factory.SessionFactory;
import app.inject.StoryRepositoryFactory;
import app.flow.factory.SettingsViewModelFactory;
import ads.AdContentFactory;
import ads.AdPlacementFactory;
import ads.ArticleFactory;
import ads.BannerFactory;
import ads.ClipAdsFactory;
import app.clips4.ClipsReaderFactory;
import app.clips4.ClipsCounterFactory;
import app.clips4.ResolveClipUseCaseFactory;
import app.clips4.LoadClipsUseCase;
import app.clips4.ClipsLoaderFactory;
import app.clips4.ClipOpenerFactory;
import app.clips4.ClipsFlowProvider;
import app.clips4.ClipsFlowProviderFactory;
import clips.ClipsScopeFactoryHolder;
import app.clips4.ClipsStateProvider;
import app.clips4.ClipsStateProviderFactory;
import app.clips4.ClipStateFlowFactory;
import app.clips4.CollectionRemoverFactory;
import app.clips4.ClipAdMergerFactoryHolder;
import app.clips4.ExternalIdSelectorFactory;
import app.clips4.SelectClipUseCase;
import app.clips4.SelectClipUseCaseFactory;
import app.clips4.ClipStateWriterFactory;
import app.clips4.SettingsHolderFactory;
import gallery.ClipPagerFactory;
import gallery.ClipsHolderFactory;
import gateway.ClipGatewayFactory;
import app.inject.EventBusHolder;
import app.inject.SessionStateFactory;
import javax.inject.Provider;
import app.di.ControllerFactory;
import app.pager.PagerFactories;
import factory.SaveQuizAnswerUseCaseFactory;
import factory.SavePollAnswerUseCaseFactory;
import factory.PageReadTrackerFactory;
import factory.ClipLikeHolderFactory;
import factory.InteractionServiceHolderFactory;
import factory.SavePageAndStoryStatusUseCaseFactory;
import factory.LoggingStatusHolderFactory;
import factory.QuizAnswerTrackerFactory;
import factory.PollAnswerTrackerFactory;
import app.clips.PipelineFactory;
import player.PlayerCacheFactory;
import player.PlayerFactory;
import player.PlayerLoggerFactory;
import player.PlayerSettingsFactory;
import app.clips2.ScreenFactory;
import settings.SettingsFactory;
import sharing.SharingFactory;
import source.ClipSourceFactory;
import stories.StoriesConfigFactory;
import stories.StoriesMapper;
import stories.StoriesSourceFactory;
import stories.StoriesTransformFactory;
import stories.StoryAnalyticsFactory;
import stories.StoryGatewayFactory;
import stories.StoryItemsControllerFactory;
import stories.StoryItemsFactory;
import stories.StoryListControllerFactory;
import stories.StoryListFactory;
import stories.StoryLoaderFactory;
import stories.StoryPagerFactory;
import stories.StoryPagesFactory;
import stories.StoryPagingFactory;
import stories.StoryPreviewFactory;
import stories.StoryProgressFactory;
import stories.StoryRouterFactory;
import theme.ThemeDefaultFactory;
import theme.ThemeFactory;
import theme2.ThemeHolder;
import app.di.context.ContextualFactory;
import transition.TransitionFactory;
import app.analytics2.ActivityTracker;
import app.analytics2.StoryViewTracker;
import app.analytics2.ContentViewModelFactory;
import app.analytics2.FeedViewModelFactory;
import app.analytics2.HomeViewModelFactory;
import app.analytics2.ListViewModelFactory;
import app.analytics2.NavigationViewModelFactory;
import app.analytics2.PlaybackViewModelFactory;
import app.analytics2.ScreenState;
import app.analytics2.SeriesViewModelFactory;
import app.analytics2.PlayerViewModelFactory;

/**
 * Subcomponent that wires the providers scoped to a single endpoint.
 */
public final class EndpointComponent implements Constants {
    /**
     * Wraps the bound endpoint with InstanceFactory so it can be handed to factories that expect a
     * provider; every get yields that same endpoint object.
     */
    public dagger.internal.Factory appContext;
    /**
     * The component's one memoized event bus, passed to eight factories across initProviders and
     * initSecondary.
     */
    public Provider dispatcher;
    public Provider sessionStore;
    public Provider sessionRepository;
    public Provider clipboardHelper;
    public Provider localeProvider;
    public Provider timeSource;
    public Provider networkClient;
    public Provider navigator;
    public Provider notificationUploader;
    /**
     * Central clips provider: most clip use-case fields here and all nine in initScreens are built
     * over it, so it must be assigned before any of them.
     */
    public Provider pipeline;
    public Provider loadClips;
    public Provider observeClips;
    public Provider refreshClips;
    public Provider storiesConfig;
    public Provider clipsControllerHolderProvider;
    public Provider resources;
    public Provider playerCache;
    public Provider playerSettings;
    public Provider player;
    public Provider clipNavigation;
    public Provider likeClip;
    public Provider shareClip;
    public Provider markClipViewed;
    public Provider clipLookup;
    public Provider pagingSource;
    public Provider screen;
    public Provider gallery;
    public Provider selectClip;
    public Provider galleryState;
    public Provider clipHelper;
    public Provider clipPlayback;
    public Provider preloadClips;
    public Provider themeHolderProvider;
    public Provider clipsState;
    public Provider clipCount;
    public Provider nextClip;
    public Provider previousClip;
    public Provider unlikeClip;
    public Provider currentClip;
    public Provider reportClip;
    public Provider updateClip;
    public Provider clipsFlow;
    public Provider transition;
    public Provider adPlacement;
    public Provider banner;
    public Provider article;
    public Provider adContent;
    public Provider storyRepository;
    public Provider storiesSource;
    public Provider clipAds;
    public Provider themeDefaults;
    public Provider paging;
    public Provider storiesMapper;
    public Provider storyRouter;
    /**
     * Unlike its neighbours, this field holds the factory itself rather than a zl.c.a result. It
     * is passed as is to PollAnswerTrackerFactory.
     */
    public SavePollAnswerUseCaseFactory pagingConfig;
    public Provider tokenStore;
    public Provider pagingToken;
    public Provider storyFeed;
    public Provider eventListener;
    public Provider storyGateway;
    public Provider storyList;
    public Provider storyPages;
    public Provider storyListController;
    public Provider storyItems;
    public Provider storyProgress;
    public Provider storyItemsController;
    public Provider storyLoader;
    public Provider dataSource;
    public Provider storyPreview;
    public Provider sharing;
    public Provider tracking;
    // The scope's StoriesStateHolder (SessionFactory).
    public Provider sceneBuilder;
    /**
     * These five stay null until initSecondary runs; the constructor calls it right after
     * initProviders.
     */
    public Provider
            appRunner2, taskRunner,
            sessionState, repositoryHolder, uploadWorker;
    // The scope's StoryViewTracker (PlaybackViewModelFactory).
    public Provider<StoryViewTracker> storyViewTrackerProvider;
    /**
     * The clip use cases that the clip screens take from their scope, each over the app's clips
     * repository, and the data source parts those screens reach directly. Filled by initScreens.
     */
    public Provider<ClipsDeleter> pageRouter;
    public Provider<ClipByIdFlow> store2;
    public Provider<ClipsUpdater> clipsUpdaterProvider;
    public Provider<ClipsWriter> clipsWriterProvider;
    public Provider<ClipsCleaner> clipsCleanerProvider;
    public Provider<CategoryClipsFlow> categoryClipsFlowProvider;
    public Provider alertBuilder;
    public Provider<ClipDetailsFlow> sessionHolder;
    public Provider<ClipsListFlow> fileCache;
    public Provider<ClipsSessionProvider> clipsSessionProvider;
    public Provider<ReturnViewSync> deviceInfo;
    public Provider<sharing.ShareHandler> shareHandlerProvider;
    public Provider<ClipDelegateController> clipDelegateProvider;
    /**
     * App-level component whose provider fields feed almost every step; it must be assigned before
     * initProviders runs.
     */
    public final AppComponent module;
    /**
     * The endpoint this graph serves; appContext wraps the same object.
     */
    public final Endpoint context;

    /**
     * Assigns fields in dependency order. Each factory receives the provider fields as they stand
     * when it is built, so reading a field before its assignment would pass null into that
     * factory. Building these providers creates none of the underlying objects; each DoubleCheck
     * defers that to its first get. locationUpdate is not stored and reaches only the navigator
     * provider. Locals such as clipOpener, playerLogger, clearClips, clipGateway, clipPager,
     * clipsHolder, storiesTransform, pagingState and storyPager are reachable only through the
     * providers that take them.
     */
    public final void initProviders(ClipsModule locationUpdate, Endpoint endpoint){
        this.appContext = dagger.internal.InstanceFactory.create(endpoint);
        // Wrapping the shared factory here memoizes one bus for this component; another
        // component's wrapper caches its own result.
        this.dispatcher = dagger.internal.DoubleCheck.provider(EventBusHolder.eventBusFactory);
        // Built from the endpoint plus the module's preferences, logger and report sender. The
        // feed, player and series view model factories repeat this five-input pattern.
        this.sessionStore = dagger.internal.DoubleCheck.provider(new HomeViewModelFactory(
                this.appContext,
                this.module.preferencesProvider,
                this.dispatcher,
                this.module.loggerProvider,
                this.module.reportSenderProvider));
        // The FeedViewModelFactory provider is built inline and kept in no field, so only
        // sessionRepository reaches its instance; sessionStore must already be set.
        this.sessionRepository = dagger.internal.DoubleCheck.provider(new NavigationViewModelFactory(
                this.sessionStore,
                dagger.internal.DoubleCheck.provider(new FeedViewModelFactory(
                        this.appContext,
                        this.module.preferencesProvider,
                        this.dispatcher,
                        this.module.loggerProvider,
                        this.module.reportSenderProvider)),
                this.module.playerProvider));
        // Draws on the clips and search API services and the stored settings; pipeline takes it as
        // its first input.
        this.clipboardHelper = dagger.internal.DoubleCheck.provider(new ClipSourceFactory(
                this.module.clipsApiServiceProvider,
                this.module.searchApiServiceProvider,
                this.module.storedSettingsProvider));
        // localeProvider and clipHelper each wrap ClipAdMergerFactoryHolder.instance in their own
        // DoubleCheck, so each caches its own result.
        this.localeProvider = dagger.internal.DoubleCheck.provider(ClipAdMergerFactoryHolder.instance);
        // Assigned here because networkClient, built next, takes it.
        this.timeSource = dagger.internal.DoubleCheck.provider(new SettingsFactory(this.module.settingsApiServiceProvider));
        // networkClient also feeds the scope-factory holder inside navigator, both story
        // controllers, clipsHolder and the settings holder behind tracking.
        this.networkClient = dagger.internal.DoubleCheck.provider(new ControllerFactory(
                this.timeSource,
                dagger.internal.DoubleCheck.provider(ControllerDefaultsFactory.INSTANCE),
                this.module.loggingServiceProvider,
                this.module.ioScopeProvider,
                this.module.dispatcherHolderProvider));
        // This needs localeProvider and networkClient. pipeline and clipOpener take
        // navigator, so this step stays ahead of both.
        this.navigator = dagger.internal.DoubleCheck.provider(new ClipsScopeFactory(
                locationUpdate,
                this.appContext,
                this.module.storytellerClipsControllerManagerProvider,
                this.localeProvider,
                dagger.internal.DoubleCheck.provider(new ClipsScopeFactoryHolder(this.networkClient)),
                this.module.attributesCacheProvider,
                this.module.clipShareServiceProvider,
                this.module.mainScopeProvider));
        // SessionStateFactory takes no inputs. The one memoized provider is passed to pipeline,
        // player, clipAds and dataSource, so all four see the same instance when they call get.
        this.notificationUploader = dagger.internal.DoubleCheck.provider(new SessionStateFactory());
        // Needs clipboardHelper, navigator and notificationUploader, all set above; every provider
        // built from pipeline must come after this line.
        this.pipeline = dagger.internal.DoubleCheck.provider(new PipelineFactory(
                this.clipboardHelper,
                this.navigator,
                this.module.onboardingStateProvider,
                this.module.delegateHolderProvider,
                this.module.loggingServiceProvider,
                this.notificationUploader,
                this.module.dispatcherHolderProvider,
                this.module.scopeHolderProvider));
        // Fully qualified because the imported simple name ClipsHolderFactory refers to the
        // gallery class used for clipsHolder below.
        this.loadClips = dagger.internal.DoubleCheck.provider(new app.clips4.ClipsHolderFactory(this.pipeline));
        // observeClips and selectClip are both SelectClipUseCaseFactory over pipeline. Their
        // separate DoubleCheck wrappers each cache their own result, and getObserveClips and
        // getSelectClipUseCase return those results.
        this.observeClips = dagger.internal.DoubleCheck.provider(new SelectClipUseCaseFactory(this.pipeline));
        // refreshClips joins loadClips and observeClips as inputs to both clipOpener and screen.
        this.refreshClips = dagger.internal.DoubleCheck.provider(new ExternalIdSelectorFactory(this.pipeline));
        this.storiesConfig = dagger.internal.DoubleCheck.provider(StoriesConfigFactory.INSTANCE);
        // A local whose only consumer is screen, so no other provider can get this instance.
        Provider clipOpener = dagger.internal.DoubleCheck.provider(new ClipOpenerFactory(
                this.module.loggingServiceProvider,
                this.navigator,
                this.observeClips,
                this.refreshClips,
                this.loadClips,
                this.module.mainScopeProvider));
        // Runs on the module's io scope and is given to both player and dataSource.
        this.resources = dagger.internal.DoubleCheck.provider(new StoryRepositoryFactory(this.module.ioScopeProvider));
        // playerCache, playerSettings and playerLogger come from static create methods rather than
        // constructors, and player is their only consumer.
        this.playerCache = dagger.internal.DoubleCheck.provider(PlayerCacheFactory.create());
        this.playerSettings = dagger.internal.DoubleCheck.provider(PlayerSettingsFactory.create());
        Provider playerLogger = dagger.internal.DoubleCheck.provider(PlayerLoggerFactory.create(this.module.mainScopeProvider));
        // Takes seven inputs, all set above; initScreens later exposes this same provider as
        // clipDelegateProvider.
        this.player = dagger.internal.DoubleCheck.provider(PlayerFactory.create(
                this.notificationUploader,
                this.dispatcher,
                this.resources,
                this.playerCache,
                this.playerSettings,
                playerLogger,
                this.module.mainScopeProvider));
        // Built over navigator and observeClips, so both must come before it.
        this.clipNavigation = dagger.internal.DoubleCheck.provider(new ResolveClipUseCaseFactory(this.navigator, this.observeClips));
        // likeClip, shareClip, markClipViewed and clipLookup are four more pipeline-backed inputs
        // to screen.
        this.likeClip = dagger.internal.DoubleCheck.provider(new CollectionRemoverFactory(this.pipeline));
        this.shareClip = dagger.internal.DoubleCheck.provider(new ClipStateWriterFactory(this.pipeline));
        // markClipViewed, gallery and initScreens' fileCache all use ClipsListFlowFactory over
        // pipeline, as three separately memoized providers.
        this.markClipViewed = dagger.internal.DoubleCheck.provider(new ClipsListFlowFactory(this.pipeline));
        // clipLookup and clipCount share ClipsCounterFactory over pipeline but not a cached
        // instance.
        this.clipLookup = dagger.internal.DoubleCheck.provider(new ClipsCounterFactory(this.pipeline));
        // Unlike its neighbours it does not use pipeline; it is built from the logging service and
        // user attributes.
        this.pagingSource = dagger.internal.DoubleCheck.provider(new LoggingStatusHolderFactory(
                this.module.loggingServiceProvider,
                this.module.userAttributesProvider));
        // A local passed only as screen's last argument.
        Provider clearClips = dagger.internal.DoubleCheck.provider(new ClipsReaderFactory(this.pipeline));
        // This step takes eighteen dependencies. Every field it reads, including
        // sessionRepository, clipOpener, player and pagingSource, must be assigned above.
        this.screen = dagger.internal.DoubleCheck.provider(ScreenFactory.create(
                (Provider) this.module.videoPreloadServiceProvider,
                this.sessionRepository,
                this.loadClips,
                this.observeClips,
                this.refreshClips,
                this.storiesConfig,
                clipOpener,
                this.player,
                this.clipNavigation,
                this.module.mainScopeProvider,
                this.likeClip,
                this.shareClip,
                this.markClipViewed,
                this.clipLookup,
                this.module.settingsStoreFactory,
                this.module.userAttributesProvider,
                this.pagingSource,
                clearClips));
        // The clips controller holder that ClipsManager opens is the one ScreenFactory builds.
        this.clipsControllerHolderProvider = this.screen;
        // getGallery returns this provider's result.
        this.gallery = dagger.internal.DoubleCheck.provider(new ClipsListFlowFactory(this.pipeline));
        this.selectClip = dagger.internal.DoubleCheck.provider(new SelectClipUseCaseFactory(this.pipeline));
        // Backs getGalleryState. sessionHolder in initScreens is a second ClipDetailsFlowFactory
        // over the same pipeline, with its own cache.
        this.galleryState = dagger.internal.DoubleCheck.provider(new ClipDetailsFlowFactory(this.pipeline));
        this.clipHelper = dagger.internal.DoubleCheck.provider(ClipAdMergerFactoryHolder.instance);
        // clipGateway, clipPager and clipsHolder form a chain of locals that ends in clipPlayback:
        // the gateway feeds the pager, and the pager and networkClient feed the holder.
        Provider clipGateway = dagger.internal.DoubleCheck.provider(new ClipGatewayFactory(
                this.module.delegateHolderProvider,
                this.module.loggingServiceProvider));
        Provider clipPager = dagger.internal.DoubleCheck.provider(new ClipPagerFactory(clipGateway, this.pipeline));
        Provider clipsHolder = dagger.internal.DoubleCheck.provider(new ClipsHolderFactory(
                this.networkClient,
                clipPager));
        // getClipPlayback casts this provider's result to LoadClipsUseCase.
        this.clipPlayback = dagger.internal.DoubleCheck.provider(new ClipsLoaderFactory(
                this.pipeline,
                clipsHolder,
                this.module.dispatcherHolderProvider));
        this.preloadClips = dagger.internal.DoubleCheck.provider(new ClipsObserverFactory(this.pipeline));
        this.themeHolderProvider = dagger.internal.DoubleCheck.provider(new ThemeFactory(this.module.contextFactory));
        this.clipsState = dagger.internal.DoubleCheck.provider(new ClipsStateProviderFactory(this.pipeline));
        this.clipCount = dagger.internal.DoubleCheck.provider(new ClipsCounterFactory(this.pipeline));
        // nextClip and previousClip are built the same way, from ClipsSelectorFactory over
        // pipeline, but each DoubleCheck caches its own instance; alertBuilder in initScreens is a
        // third such provider.
        this.nextClip = dagger.internal.DoubleCheck.provider(new ClipsSelectorFactory(this.pipeline));
        this.previousClip = dagger.internal.DoubleCheck.provider(new ClipsSelectorFactory(this.pipeline));
        // unlikeClip, reportClip and updateClip have counterparts in initScreens
        // (clipsWriterProvider, pageRouter, clipsUpdaterProvider) that are built from the same
        // factories over the same pipeline.
        this.unlikeClip = dagger.internal.DoubleCheck.provider(new ClipsWriterFactory(this.pipeline));
        this.currentClip = dagger.internal.DoubleCheck.provider(new ClipStateFlowFactory(this.pipeline));
        this.reportClip = dagger.internal.DoubleCheck.provider(new ClipsDeleterFactory(this.pipeline));
        this.updateClip = dagger.internal.DoubleCheck.provider(new ClipsUpdaterFactory(this.pipeline));
        this.clipsFlow = dagger.internal.DoubleCheck.provider(new ClipsFlowProviderFactory(this.pipeline));
        // transition and adPlacement wrap singleton INSTANCE factories; adPlacement is read here
        // only by clipAds.
        this.transition = dagger.internal.DoubleCheck.provider(TransitionFactory.INSTANCE);
        this.adPlacement = dagger.internal.DoubleCheck.provider(AdPlacementFactory.INSTANCE);
        // banner, article and adContent all reach the authorized API service and are read here
        // only by clipAds.
        this.banner = dagger.internal.DoubleCheck.provider(new BannerFactory(
                this.module.authorizedApiServiceProvider,
                this.module.searchApiServiceProvider));
        this.article = dagger.internal.DoubleCheck.provider(new ArticleFactory(this.module.authorizedApiServiceProvider));
        this.adContent = dagger.internal.DoubleCheck.provider(new AdContentFactory(this.module.authorizedApiServiceProvider));
        // Underpins storiesSource, storiesTransform, storyList, storyPages, storyItems,
        // storyProgress and storyPreview, so it must be assigned before all of them.
        this.storyRepository = dagger.internal.DoubleCheck.provider(new SettingsViewModelFactory(
                this.module.delegateHolderProvider,
                this.module.loggingServiceProvider,
                this.module.ioScopeProvider));
        this.storiesSource = dagger.internal.DoubleCheck.provider(new StoriesSourceFactory(this.storyRepository));
        Provider storiesTransform = dagger.internal.DoubleCheck.provider(new StoriesTransformFactory(this.storyRepository));
        // Takes twelve inputs, including the three ad content providers above and both story
        // providers, and is later handed to dataSource.
        this.clipAds = dagger.internal.DoubleCheck.provider(new ClipAdsFactory(
                this.module.loggingServiceProvider,
                this.adPlacement,
                this.module.userAttributesProvider,
                this.notificationUploader,
                this.banner,
                this.article,
                this.adContent,
                this.module.settingsServiceProvider,
                this.module.storedSettingsProvider,
                this.module.preferencesProvider,
                this.storiesSource,
                storiesTransform));
        // Goes to dataSource and also backs getThemeHolder.
        this.themeDefaults = dagger.internal.DoubleCheck.provider(ThemeDefaultFactory.INSTANCE);
        // pagingRequest and pagingResponse are plain factories with no DoubleCheck wrapper, and
        // paging is the only one that receives them.
        InteractionServiceHolderFactory pagingRequest = new InteractionServiceHolderFactory(this.module.loggerProvider);
        SavePageAndStoryStatusUseCaseFactory pagingResponse = new SavePageAndStoryStatusUseCaseFactory(this.module.userAttributesProvider);
        // Feeds storyFeed directly and, through storyPaging, also storyPager.
        this.paging = dagger.internal.DoubleCheck.provider(new PageReadTrackerFactory(
                pagingRequest,
                this.module.loggingServiceProvider,
                pagingResponse));
        this.storiesMapper = dagger.internal.DoubleCheck.provider(StoriesMapper.INSTANCE);
        this.storyRouter = dagger.internal.DoubleCheck.provider(StoryRouterFactory.INSTANCE);
        // Assigned here because pagingToken reads it a few steps below.
        this.pagingConfig = new SavePollAnswerUseCaseFactory(this.module.userAttributesProvider);
        // pagingToken and pagingState use this here, and storyViewTrackerProvider uses it in initSecondary.
        this.tokenStore = dagger.internal.DoubleCheck.provider(new PlayerViewModelFactory(
                this.appContext,
                this.module.preferencesProvider,
                this.dispatcher,
                this.module.loggerProvider,
                this.module.reportSenderProvider));
        // Poll tracking pairs the poll answer factory with tokenStore; the quiz pair at
        // pagingCache and pagingState follows the same shape.
        this.pagingToken = dagger.internal.DoubleCheck.provider(new PollAnswerTrackerFactory(this.pagingConfig, this.tokenStore));
        Provider pagingCache = dagger.internal.DoubleCheck.provider(new SaveQuizAnswerUseCaseFactory(this.module.userAttributesProvider));
        Provider pagingState = dagger.internal.DoubleCheck.provider(new QuizAnswerTrackerFactory(pagingCache, this.tokenStore));
        // Gathers seven inputs and is the hub for eventListener, storyLoader, storyPager,
        // storyAnalytics and dataSource.
        this.storyFeed = dagger.internal.DoubleCheck.provider(new SessionFactory(
                this.paging,
                this.storiesMapper,
                this.storyRouter,
                this.pagingToken,
                pagingState,
                this.module.itemRepositoryProvider,
                this.module.ioScopeProvider));
        // Wraps storyFeed and is read again by storyViewTrackerProvider in initSecondary.
        this.eventListener = dagger.internal.DoubleCheck.provider(new QuoteFactory(this.storyFeed));
        // Shares the storyFeed provider object, so both fields hand out the one memoized instance.
        this.sceneBuilder = this.storyFeed;
        // Shared by both story controllers.
        this.storyGateway = dagger.internal.DoubleCheck.provider(StoryGatewayFactory.INSTANCE);
        this.storyList = dagger.internal.DoubleCheck.provider(new StoryListFactory(this.storyRepository));
        this.storyPages = dagger.internal.DoubleCheck.provider(new StoryPagesFactory(this.storyRepository));
        // The list controller and the items controller below have the same shape: networkClient,
        // storyGateway and two storyRepository-backed providers.
        this.storyListController = dagger.internal.DoubleCheck.provider(new StoryListControllerFactory(
                this.networkClient,
                this.storyGateway,
                this.storyList,
                this.storyPages));
        this.storyItems = dagger.internal.DoubleCheck.provider(new StoryItemsFactory(this.storyRepository));
        this.storyProgress = dagger.internal.DoubleCheck.provider(new StoryProgressFactory(this.storyRepository));
        this.storyItemsController = dagger.internal.DoubleCheck.provider(new StoryItemsControllerFactory(
                this.networkClient,
                this.storyGateway,
                this.storyItems,
                this.storyProgress));
        // feedDefaults, storyPaging and storyPager are locals used only by storyLoader and
        // storyPager.
        Provider feedDefaults = dagger.internal.DoubleCheck.provider(FeedDefaultsFactory.INSTANCE);
        this.storyLoader = dagger.internal.DoubleCheck.provider(new StoryLoaderFactory(this.storyFeed, feedDefaults));
        Provider storyPaging = dagger.internal.DoubleCheck.provider(new StoryPagingFactory(this.paging));
        Provider storyPager = dagger.internal.DoubleCheck.provider(new StoryPagerFactory(this.storyFeed, storyPaging));
        // All sixteen inputs must already be set, including clipAds, storyFeed, both story
        // controllers, storyLoader and the local storyPager. storyViewTrackerProvider in initSecondary also
        // reads dataSource.
        this.dataSource = dagger.internal.DoubleCheck.provider(new AppComponentFactory(
                this.notificationUploader,
                this.dispatcher,
                this.resources,
                this.module.userAttributesProvider,
                this.module.loggingServiceProvider,
                this.clipAds,
                this.themeDefaults,
                this.storyFeed,
                this.eventListener,
                this.appContext,
                this.storyListController,
                this.storyItemsController,
                this.storyLoader,
                storyPager,
                this.storyProgress,
                this.storyPages));
        this.storyPreview = dagger.internal.DoubleCheck.provider(new StoryPreviewFactory(this.storyRepository));
        // A local whose only consumer is sharing.
        Provider storyAnalytics = dagger.internal.DoubleCheck.provider(new StoryAnalyticsFactory(
                this.module.settingsServiceProvider,
                this.storyFeed));
        this.sharing = dagger.internal.DoubleCheck.provider(new SharingFactory(
                this.module.contextFactory,
                this.module.loggingServiceProvider,
                storyAnalytics,
                this.appContext));
        // Built from networkClient and kept only inside tracking.
        Provider eventHandler = dagger.internal.DoubleCheck.provider(new SettingsHolderFactory(this.networkClient));
        this.tracking = dagger.internal.DoubleCheck.provider(new ContextualFactory(
                this.module.contextFactory,
                this.module.loggingServiceProvider,
                eventHandler));
    }

    /**
     * Reads pipeline, dispatcher, eventListener, tokenStore and dataSource, so it must run after
     * initProviders; the constructor calls it second.
     */
    public final void initSecondary(){
        // Wraps a static factory held by PagerFactories.
        this.appRunner2 = dagger.internal.DoubleCheck.provider(PagerFactories
                .componentFactory);
        // taskRunner and initScreens' clipsCleanerProvider are both ClipsCleanerFactory over
        // pipeline, and each has its own cache.
        this.taskRunner = dagger.internal.DoubleCheck.provider(new ClipsCleanerFactory(
                this.pipeline));
        // The provider is created but not kept.
        dagger.internal.DoubleCheck.provider(new ClipLikeHolderFactory(this.module.attributesCacheProvider));
        // Backs getSession. Unlike the five-input view model factories it takes no endpoint;
        // repositoryHolder below takes the same four inputs.
        this.sessionState = dagger.internal.DoubleCheck.provider(new ContentViewModelFactory(
                this.module.preferencesProvider,
                this.dispatcher,
                this.module.loggerProvider,
                this.module.reportSenderProvider));
        // Backs getCache.
        this.repositoryHolder = dagger.internal.DoubleCheck.provider(new ListViewModelFactory(
                this.module.preferencesProvider,
                this.dispatcher,
                this.module.loggerProvider,
                this.module.reportSenderProvider));
        // uploadWorker must be assigned before storyViewTrackerProvider, which takes it.
        this.uploadWorker = dagger.internal.DoubleCheck.provider(new SeriesViewModelFactory(
                this.appContext,
                this.module.preferencesProvider,
                this.dispatcher,
                this.module.loggerProvider,
                this.module.reportSenderProvider));
        // All six inputs are set by now: eventListener, tokenStore and dataSource in
        // initProviders, uploadWorker just above.
        this.storyViewTrackerProvider = dagger.internal.DoubleCheck.provider(new PlaybackViewModelFactory(
                this.eventListener,
                this.tokenStore,
                this.uploadWorker,
                this.dataSource,
                this.module.playerProvider,
                this.appContext));
    }

    /**
     * Must run after initProviders: the data source parts are read from dataSource.
     */
    public final void initScreens() {
        // The scope's own repository, the one that loadClips and observeClips (built from pipeline in
        // initProviders) fill.
        Provider clipsRepository = this.pipeline;
        // These nine providers wrap new factories over pipeline, so none shares a cached instance
        // with the same-factory fields from initProviders; for example, pageRouter and reportClip
        // each build their own ClipsDeleter.
        this.pageRouter = dagger.internal.DoubleCheck.provider(new ClipsDeleterFactory(clipsRepository));
        this.store2 = dagger.internal.DoubleCheck.provider(new ClipByIdFlowFactory(clipsRepository));
        this.clipsUpdaterProvider = dagger.internal.DoubleCheck.provider(new ClipsUpdaterFactory(clipsRepository));
        this.clipsWriterProvider = dagger.internal.DoubleCheck.provider(new ClipsWriterFactory(clipsRepository));
        this.clipsCleanerProvider = dagger.internal.DoubleCheck.provider(new ClipsCleanerFactory(clipsRepository));
        this.categoryClipsFlowProvider = dagger.internal.DoubleCheck.provider(new CategoryClipsFlowFactory(clipsRepository));
        this.alertBuilder = dagger.internal.DoubleCheck.provider(new ClipsSelectorFactory(clipsRepository));
        this.sessionHolder = dagger.internal.DoubleCheck.provider(new ClipDetailsFlowFactory(clipsRepository));
        this.fileCache = dagger.internal.DoubleCheck.provider(new ClipsListFlowFactory(clipsRepository));
        // Not memoized. Each get calls getRepository, which returns the one cached dataSource
        // instance, and asks it again for its delegate; deviceInfo below does the same for the
        // scroll state.
        this.clipsSessionProvider = () -> getRepository().getStoryPagerActivityDelegate();
        this.deviceInfo = () -> getRepository().getScrollState();
        // The scope's story share handler (SharingFactory), built in initProviders.
        this.shareHandlerProvider = this.sharing;
        // The clips list's delegate is the scope's ClipDelegateController (PlayerFactory), built in
        // initProviders.
        this.clipDelegateProvider = this.player;
    }

    /**
     * Runs the three init steps in their required order.
     */
    public EndpointComponent(
            AppComponent module,
            ClipsModule locationUpdate,
            Endpoint context){
        // Must come first: initProviders reads this.module throughout, and a null module would
        // fail there with a NullPointerException.
        this.module = module;
        this.context = context;
        // locationUpdate is only passed through; no field keeps it.
        this.initProviders(locationUpdate, context);
        this.initSecondary();
        this.initScreens();
    }

    /**
     * sessionState is filled by initSecondary. The raw provider result is cast, so a factory that
     * yields another type fails here with a ClassCastException.
     */
    public final ScreenState getSession(){
        return (ScreenState) this.sessionState.get();
    }

    /**
     * Returns the stored endpoint directly, the same object appContext supplies.
     */
    public final Endpoint getContext(){
        return this.context;
    }

    /**
     * The first call creates the data source and its whole input chain; later calls, including
     * those from the clipsSessionProvider and deviceInfo lambdas, return that cached instance.
     */
    public final StorytellerDataSource getRepository(){
        return (StorytellerDataSource) this.dataSource.get();
    }

    /**
     * repositoryHolder comes from initSecondary.
     */
    public final ActivityTracker getCache(){
        return (ActivityTracker) this.repositoryHolder.get();
    }

    /**
     * This is backed by themeDefaults (ThemeDefaultFactory), not by the themeHolderProvider field.
     */
    public final ThemeHolder getThemeHolder(){
        // Returns the same memoized instance that dataSource's factory gets from themeDefaults.
        return (ThemeHolder) this.themeDefaults.get();
    }

    public final ClipDetailsFlow getGalleryState(){
        return (ClipDetailsFlow) this.galleryState.get();
    }

    public final ClipsListFlow getGallery(){
        return (ClipsListFlow) this.gallery.get();
    }

    public final SelectClipUseCase getSelectClipUseCase(){
        // Backed by selectClip; getObserveClips returns the same type from a separately cached
        // provider.
        return (SelectClipUseCase) this.selectClip.get();
    }

    public final ClipsStateProvider getClipsState(){
        return (ClipsStateProvider) this.clipsState.get();
    }

    public final ClipsFlowProvider getClipsFlow(){
        return (ClipsFlowProvider) this.clipsFlow.get();
    }

    public final LoadClipsUseCase getClipPlayback(){
        // clipPlayback yields the ClipsLoaderFactory result, cast here to LoadClipsUseCase.
        return (LoadClipsUseCase) this.clipPlayback.get();
    }

    public final SelectClipUseCase getObserveClips(){
        return (SelectClipUseCase) this.observeClips.get();
    }

    /**
     * Builds one scope component per data source: StorytellerScopeManager binds the scope, then
     * creates the component for it.
     */
    public static final class Builder {
        /**
         * Kept for every component this builder creates.
         */
        private final AppComponent module;
        private final ClipsModule locationUpdate;
        /**
         * Null until bind runs; calling create without bind passes null as the endpoint.
         */
        private Endpoint scope;

        public Builder(AppComponent module, ClipsModule locationUpdate) {
            this.module = module;
            this.locationUpdate = locationUpdate;
        }

        /**
         * Returns this for chaining; a later bind replaces the endpoint for the create calls that
         * follow.
         */
        public Builder bind(Endpoint scope) {
            this.scope = scope;
            return this;
        }

        /**
         * Each call builds a new component with its own DoubleCheck providers, so two calls share
         * no scoped instances, even with the same endpoint; the module's own providers are still
         * shared.
         */
        public EndpointComponent create() {
            return new EndpointComponent(module, locationUpdate, scope);
        }
    }
}
