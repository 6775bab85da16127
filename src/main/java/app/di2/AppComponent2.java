package app.di2;

import app.constants.Constants;
import controller.ControllerDefaultsFactory;
import core.ClipsDataSource;
import core.DataSourceFactory;
import app.flow.factory.Endpoint;
import core.EventListenerFactory;
import core.FeedDefaultsFactory;
import core.StoryFeedFactory;
import app.inject.StoryRepositoryFactory;
import ads.AdContentFactory;
import ads.AdPlacementFactory;
import ads.ArticleFactory;
import ads.BannerFactory;
import ads.ClipAdsFactory;
import clips.ClearClipsFactory;
import clips.ClipCountFactory;
import clips.ClipLookupFactory;
import clips.ClipNavigationFactory;
import clips.ClipPlayback;
import clips.ClipPlaybackFactory;
import clips.ClipsControllerFactory;
import app.clips4.ClipsFlowProvider;
import clips.ClipsFlowProviderFactory;
import clips.ClipsScopeFactoryHolder;
import app.clips4.ClipsStateProvider;
import clips.ClipsStateProviderFactory;
import clips.CurrentClipFactory;
import clips.LikeClipFactory;
import clips.LoadClipsFactory;
import clips.LocaleProviderFactory;
import clips.MarkClipViewedFactory;
import clips.NextClipFactory;
import clips.ObserveClips;
import clips.ObserveClipsFactory;
import clips.PreloadClipsFactory;
import clips.PreviousClipFactory;
import clips.RefreshClipsFactory;
import clips.ReportClipFactory;
import app.clips4.SelectClipUseCase;
import clips.SelectClipUseCaseFactory;
import clips.ShareClipFactory;
import clips.TaskRunnerFactory;
import clips.UnlikeClipFactory;
import clips.UpdateClipFactory;
import events.EventHandlerFactory;
import gallery.ClipHelperFactory;
import gallery.ClipPagerFactory;
import gallery.ClipsHolderFactory;
import gallery.Gallery;
import gallery.GalleryFactory;
import gallery.GalleryState;
import gallery.GalleryStateFactory;
import gateway.ClipGatewayFactory;
import app.inject.EventBusHolder;
import inject.NotificationUploader;
import inject.ResourcesFactory;
import javax.inject.Provider;
import app.di.ControllerFactory;
import app.pager.PagerFactories;
import paging.PagingCacheFactory;
import paging.PagingConfigFactory;
import paging.PagingFactory;
import paging.PagingParserFactory;
import paging.PagingRequestFactory;
import paging.PagingResponseFactory;
import paging.PagingSourceFactory;
import paging.PagingStateFactory;
import paging.PagingTokenFactory;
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
import tracking.TrackingFactory;
import transition.TransitionFactory;
import app.analytics2.ActivityTracker;
import app.analytics2.ContentViewModelFactory;
import app.analytics2.FeedViewModelFactory;
import app.analytics2.HomeViewModelFactory;
import app.analytics2.ListViewModelFactory;
import app.analytics2.NavigationViewModelFactory;
import app.analytics2.PlaybackViewModelFactory;
import app.analytics2.ScreenState;
import app.analytics2.SeriesViewModelFactory;
import viewmodel.TokenStoreFactory;

/**
 * Subcomponent that wires the providers scoped to a single endpoint.
 */
public final class AppComponent2 implements Constants {
    /**
     * Every provider field is filled once, during construction, by initProviders or initSecondary,
     * and holds null until then. Factories receive the field's value at the moment they are built,
     * so reassigning a field later leaves earlier factories holding the old reference.
     */
    public zl.d appContext;
    public Provider dispatcher;
    public Provider sessionStore;
    public Provider sessionRepository;
    public Provider clipboardHelper;
    public Provider localeProvider;
    public Provider timeSource;
    public Provider networkClient;
    public Provider navigator;
    public Provider notificationUploader;
    public Provider pipeline;
    public Provider loadClips;
    public Provider observeClips;
    public Provider refreshClips;
    public Provider storiesConfig;
    public Provider clipsController;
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
    public Provider theme;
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
     * is passed as is to PagingTokenFactory.
     */
    public PagingConfigFactory pagingConfig;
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
    /**
     * These are filled by initSecondary, which runs only after initProviders has finished.
     */
    public Provider
            appRunner2, taskRunner,
            sessionState, repositoryHolder, uploadWorker,
            syncScheduler;
    /**
     * Nearly every step of both init methods reads this field, so the constructor must assign it
     * before calling either of them.
     */
    public final AppComponent module;
    public final Endpoint context;

    /**
     * Builds the endpoint's provider graph. Each factory reads the fields as they are when it is
     * constructed, so a provider must be assigned above every step that passes it on. Moving a
     * step below its first use hands null to that factory. locationUpdate is only passed to
     * ClipsScopeFactory and is not stored.
     */
    public final void initProviders(LocationUpdate locationUpdate, Endpoint endpoint){
        // This is built from the endpoint argument rather than this.context. The constructor
        // passes the same object for both.
        this.appContext = zl.e.a(endpoint);
        this.dispatcher = zl.c.a(EventBusHolder.eventBusFactory);
        // sessionStore must exist before sessionRepository, which takes it as its first argument.
        this.sessionStore = zl.c.a(new HomeViewModelFactory(
                this.appContext,
                this.module.eventHubHandle,
                this.dispatcher,
                this.module.networkSource,
                this.module.notificationRouter));
        // The FeedViewModelFactory provider is built inline. No field keeps it, so this object
        // reaches it only through sessionRepository.
        this.sessionRepository = zl.c.a(new NavigationViewModelFactory(
                this.sessionStore,
                zl.c.a(new FeedViewModelFactory(
                        this.appContext,
                        this.module.eventHubHandle,
                        this.dispatcher,
                        this.module.networkSource,
                        this.module.notificationRouter)),
                this.module.playerProvider));
        this.clipboardHelper = zl.c.a(new ClipSourceFactory(
                this.module.bookmarkStore,
                this.module.settingsSource,
                this.module.routeProvider));
        this.localeProvider = zl.c.a(LocaleProviderFactory.INSTANCE);
        this.timeSource = zl.c.a(new SettingsFactory(this.module.timeSettings));
        // This needs timeSource already assigned. navigator, clipsHolder, both story controllers
        // and eventHandler all take networkClient, so it must precede them.
        this.networkClient = zl.c.a(new ControllerFactory(
                this.timeSource,
                zl.c.a(ControllerDefaultsFactory.INSTANCE),
                this.module.dispatcherProvider,
                this.module.contextHolder,
                this.module.preferences));
        // This needs localeProvider and networkClient. pipeline and clipsController take
        // navigator, so this step stays ahead of both.
        this.navigator = zl.c.a(new ClipsScopeFactory(
                locationUpdate,
                this.appContext,
                this.module.navigatorSource,
                this.localeProvider,
                zl.c.a(new ClipsScopeFactoryHolder(this.networkClient)),
                this.module.jsonParser,
                this.module.schemaProvider,
                this.module.mapper));
        this.notificationUploader = zl.c.a(NotificationUploader.INSTANCE);
        // Most clip providers below are built from pipeline (load, observe, refresh, like, share,
        // gallery, playback and more). All of them must come after this step.
        this.pipeline = zl.c.a(new PipelineFactory(
                this.clipboardHelper,
                this.navigator,
                this.module.userRepo,
                this.module.database,
                this.module.dispatcherProvider,
                this.notificationUploader,
                this.module.preferences,
                this.module.storeProvider));
        this.loadClips = zl.c.a(new LoadClipsFactory(this.pipeline));
        this.observeClips = zl.c.a(new ObserveClipsFactory(this.pipeline));
        this.refreshClips = zl.c.a(new RefreshClipsFactory(this.pipeline));
        this.storiesConfig = zl.c.a(StoriesConfigFactory.INSTANCE);
        // This takes observeClips, refreshClips and loadClips, so those three must be assigned
        // first.
        this.clipsController = zl.c.a(new ClipsControllerFactory(
                this.module.dispatcherProvider,
                this.navigator,
                this.observeClips,
                this.refreshClips,
                this.loadClips,
                this.module.mapper));
        this.resources = zl.c.a(new ResourcesFactory(this.module.contextHolder));
        this.playerCache = zl.c.a(PlayerCacheFactory.create());
        this.playerSettings = zl.c.a(PlayerSettingsFactory.create());
        // playerLogger is only a local, so player is the one place this provider is passed.
        Provider playerLogger = zl.c.a(PlayerLoggerFactory.create(this.module.mapper));
        // This needs notificationUploader, dispatcher, resources, playerCache and playerSettings
        // already assigned.
        this.player = zl.c.a(PlayerFactory.create(
                this.notificationUploader,
                this.dispatcher,
                this.resources,
                this.playerCache,
                this.playerSettings,
                playerLogger,
                this.module.mapper));
        this.clipNavigation = zl.c.a(new ClipNavigationFactory(this.navigator, this.observeClips));
        this.likeClip = zl.c.a(new LikeClipFactory(this.pipeline));
        this.shareClip = zl.c.a(new ShareClipFactory(this.pipeline));
        this.markClipViewed = zl.c.a(new MarkClipViewedFactory(this.pipeline));
        this.clipLookup = zl.c.a(new ClipLookupFactory(this.pipeline));
        this.pagingSource = zl.c.a(new PagingSourceFactory(
                this.module.dispatcherProvider,
                this.module.analytics));
        // clearClips is a local that goes only to ScreenFactory.
        Provider clearClips = zl.c.a(new ClearClipsFactory(this.pipeline));
        // This step takes eighteen dependencies. Every field it reads, including
        // sessionRepository, clipsController, player and pagingSource, must be assigned above.
        this.screen = zl.c.a(ScreenFactory.create(
                this.module.screenRouter,
                this.sessionRepository,
                this.loadClips,
                this.observeClips,
                this.refreshClips,
                this.storiesConfig,
                this.clipsController,
                this.player,
                this.clipNavigation,
                this.module.mapper,
                this.likeClip,
                this.shareClip,
                this.markClipViewed,
                this.clipLookup,
                this.module.featureFlags,
                this.module.analytics,
                this.pagingSource,
                clearClips));
        this.gallery = zl.c.a(new GalleryFactory(this.pipeline));
        this.selectClip = zl.c.a(new SelectClipUseCaseFactory(this.pipeline));
        this.galleryState = zl.c.a(new GalleryStateFactory(this.pipeline));
        this.clipHelper = zl.c.a(ClipHelperFactory.INSTANCE);
        // clipGateway, clipPager and clipsHolder are locals chained in that order into
        // clipPlayback. From this object they are reachable only through clipPlayback.
        Provider clipGateway = zl.c.a(new ClipGatewayFactory(
                this.module.database,
                this.module.dispatcherProvider));
        Provider clipPager = zl.c.a(new ClipPagerFactory(clipGateway, this.pipeline));
        Provider clipsHolder = zl.c.a(new ClipsHolderFactory(
                this.networkClient,
                this.clipHelper,
                clipPager));
        this.clipPlayback = zl.c.a(new ClipPlaybackFactory(
                this.pipeline,
                clipsHolder,
                this.module.preferences));
        this.preloadClips = zl.c.a(new PreloadClipsFactory(this.pipeline));
        this.theme = zl.c.a(new ThemeFactory(this.module.application));
        this.clipsState = zl.c.a(new ClipsStateProviderFactory(this.pipeline));
        this.clipCount = zl.c.a(new ClipCountFactory(this.pipeline));
        this.nextClip = zl.c.a(new NextClipFactory(this.pipeline));
        this.previousClip = zl.c.a(new PreviousClipFactory(this.pipeline));
        this.unlikeClip = zl.c.a(new UnlikeClipFactory(this.pipeline));
        this.currentClip = zl.c.a(new CurrentClipFactory(this.pipeline));
        this.reportClip = zl.c.a(new ReportClipFactory(this.pipeline));
        this.updateClip = zl.c.a(new UpdateClipFactory(this.pipeline));
        this.clipsFlow = zl.c.a(new ClipsFlowProviderFactory(this.pipeline));
        this.transition = zl.c.a(TransitionFactory.INSTANCE);
        this.adPlacement = zl.c.a(AdPlacementFactory.INSTANCE);
        this.banner = zl.c.a(new BannerFactory(
                this.module.adConfig,
                this.module.settingsSource));
        this.article = zl.c.a(new ArticleFactory(this.module.adConfig));
        this.adContent = zl.c.a(new AdContentFactory(this.module.adConfig));
        // storiesSource, storiesTransform, storyList, storyPages, storyItems, storyProgress and
        // storyPreview are all built from storyRepository. It must precede every one of them.
        this.storyRepository = zl.c.a(new StoryRepositoryFactory(
                this.module.database,
                this.module.dispatcherProvider,
                this.module.contextHolder));
        this.storiesSource = zl.c.a(new StoriesSourceFactory(this.storyRepository));
        Provider storiesTransform = zl.c.a(new StoriesTransformFactory(this.storyRepository));
        // This needs storiesSource and the local storiesTransform, so it sits after both.
        this.clipAds = zl.c.a(new ClipAdsFactory(
                this.module.dispatcherProvider,
                this.adPlacement,
                this.module.analytics,
                this.notificationUploader,
                this.banner,
                this.article,
                this.adContent,
                this.module.appLifecycle,
                this.module.routeProvider,
                this.module.eventHubHandle,
                this.storiesSource,
                storiesTransform));
        this.themeDefaults = zl.c.a(ThemeDefaultFactory.INSTANCE);
        // pagingRequest and pagingResponse are passed as bare factories, without the zl.c.a
        // wrapping applied to most dependencies.
        PagingRequestFactory pagingRequest = new PagingRequestFactory(this.module.networkSource);
        PagingResponseFactory pagingResponse = new PagingResponseFactory(this.module.analytics);
        this.paging = zl.c.a(new PagingFactory(
                pagingRequest,
                this.module.dispatcherProvider,
                pagingResponse));
        this.storiesMapper = zl.c.a(StoriesMapper.INSTANCE);
        this.storyRouter = zl.c.a(StoryRouterFactory.INSTANCE);
        this.pagingConfig = new PagingConfigFactory(this.module.analytics);
        // pagingToken and pagingState use this here, and syncScheduler uses it in initSecondary.
        this.tokenStore = zl.c.a(new TokenStoreFactory(
                this.appContext,
                this.module.eventHubHandle,
                this.dispatcher,
                this.module.networkSource,
                this.module.notificationRouter));
        this.pagingToken = zl.c.a(new PagingTokenFactory(this.pagingConfig, this.tokenStore));
        Provider pagingCache = zl.c.a(new PagingCacheFactory(this.module.analytics));
        Provider pagingState = zl.c.a(new PagingStateFactory(pagingCache, this.tokenStore));
        // This needs paging, storiesMapper, storyRouter, pagingToken and pagingState.
        // eventListener, storyLoader, storyPager, dataSource and storyAnalytics all take
        // storyFeed, so it must come before them.
        this.storyFeed = zl.c.a(new StoryFeedFactory(
                this.paging,
                this.storiesMapper,
                this.storyRouter,
                this.pagingToken,
                pagingState,
                this.module.ioScheduler,
                this.module.contextHolder));
        this.eventListener = zl.c.a(new EventListenerFactory(this.storyFeed));
        this.storyGateway = zl.c.a(StoryGatewayFactory.INSTANCE);
        this.storyList = zl.c.a(new StoryListFactory(this.storyRepository));
        this.storyPages = zl.c.a(new StoryPagesFactory(this.storyRepository));
        // This needs networkClient, storyGateway, storyList and storyPages already set. dataSource
        // takes this controller.
        this.storyListController = zl.c.a(new StoryListControllerFactory(
                this.networkClient,
                this.storyGateway,
                this.storyList,
                this.storyPages));
        this.storyItems = zl.c.a(new StoryItemsFactory(this.storyRepository));
        this.storyProgress = zl.c.a(new StoryProgressFactory(this.storyRepository));
        // This needs storyItems and storyProgress already set. dataSource also takes storyProgress
        // directly.
        this.storyItemsController = zl.c.a(new StoryItemsControllerFactory(
                this.networkClient,
                this.storyGateway,
                this.storyItems,
                this.storyProgress));
        Provider feedDefaults = zl.c.a(FeedDefaultsFactory.INSTANCE);
        this.storyLoader = zl.c.a(new StoryLoaderFactory(this.storyFeed, feedDefaults));
        Provider storyPaging = zl.c.a(new StoryPagingFactory(this.paging));
        Provider storyPager = zl.c.a(new StoryPagerFactory(this.storyFeed, storyPaging));
        // All sixteen inputs must already be set, including clipAds, storyFeed, both story
        // controllers, storyLoader and the local storyPager. syncScheduler in initSecondary also
        // reads dataSource.
        this.dataSource = zl.c.a(new DataSourceFactory(
                this.notificationUploader,
                this.dispatcher,
                this.resources,
                this.module.analytics,
                this.module.dispatcherProvider,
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
        this.storyPreview = zl.c.a(new StoryPreviewFactory(this.storyRepository));
        Provider storyAnalytics = zl.c.a(new StoryAnalyticsFactory(
                this.module.appLifecycle,
                this.storyFeed));
        this.sharing = zl.c.a(new SharingFactory(
                this.module.application,
                this.module.dispatcherProvider,
                storyAnalytics,
                this.appContext));
        Provider eventHandler = zl.c.a(new EventHandlerFactory(this.networkClient));
        // eventHandler is a local reached only through tracking.
        this.tracking = zl.c.a(new TrackingFactory(
                this.module.application,
                this.module.dispatcherProvider,
                eventHandler));
    }

    /**
     * Must run after initProviders. This method reads pipeline, dispatcher, appContext,
     * eventListener, tokenStore and dataSource, which are all null before that.
     */
    public final void initSecondary(){
        this.appRunner2 = zl.c.a(PagerFactories
                .componentFactory);
        this.taskRunner = zl.c.a(new TaskRunnerFactory(
                this.pipeline));
        // The provider is created but not kept.
        zl.c.a(new PagingParserFactory(this.module.jsonParser));
        this.sessionState = zl.c.a(new ContentViewModelFactory(
                this.module.eventHubHandle,
                this.dispatcher,
                this.module.networkSource,
                this.module.notificationRouter));
        this.repositoryHolder = zl.c.a(new ListViewModelFactory(
                this.module.eventHubHandle,
                this.dispatcher,
                this.module.networkSource,
                this.module.notificationRouter));
        // uploadWorker must be assigned before syncScheduler, which takes it.
        this.uploadWorker = zl.c.a(new SeriesViewModelFactory(
                this.appContext,
                this.module.eventHubHandle,
                this.dispatcher,
                this.module.networkSource,
                this.module.notificationRouter));
        // This is the last step because it depends on uploadWorker above and on three providers
        // from initProviders.
        this.syncScheduler = zl.c.a(new PlaybackViewModelFactory(
                this.eventListener,
                this.tokenStore,
                this.uploadWorker,
                this.dataSource,
                this.module.playerProvider,
                this.appContext));
    }

    /**
     * The order here matters. module is assigned first, then initProviders builds the main graph,
     * then initSecondary adds the providers that depend on it.
     */
    public AppComponent2(
            AppComponent module,
            LocationUpdate locationUpdate,
            Endpoint context){
        this.module = module;
        this.context = context;
        this.initProviders(locationUpdate, context);
        this.initSecondary();
    }

    /**
     * This is backed by sessionState, the ContentViewModelFactory provider. Provider is raw, so
     * the cast is unchecked at compile time. A factory yielding another type fails here with
     * ClassCastException, and the other getters behave the same way.
     */
    public final ScreenState getSession(){
        return (ScreenState) this.sessionState.get();
    }

    public final Endpoint getContext(){
        return this.context;
    }

    /**
     * This is backed by dataSource, the DataSourceFactory provider.
     */
    public final ClipsDataSource getRepository(){
        return (ClipsDataSource) this.dataSource.get();
    }

    /**
     * This is backed by repositoryHolder, the ListViewModelFactory provider.
     */
    public final ActivityTracker getCache(){
        return (ActivityTracker) this.repositoryHolder.get();
    }

    /**
     * This is backed by themeDefaults (ThemeDefaultFactory), not by the theme field.
     */
    public final ThemeHolder getThemeHolder(){
        return (ThemeHolder) this.themeDefaults.get();
    }

    /**
     * galleryState, gallery, selectClip, clipsState, clipsFlow and observeClips are all built from
     * pipeline.
     */
    public final GalleryState getGalleryState(){
        return (GalleryState) this.galleryState.get();
    }

    public final Gallery getGallery(){
        return (Gallery) this.gallery.get();
    }

    public final SelectClipUseCase getSelectClipUseCase(){
        return (SelectClipUseCase) this.selectClip.get();
    }

    public final ClipsStateProvider getClipsState(){
        return (ClipsStateProvider) this.clipsState.get();
    }

    public final ClipsFlowProvider getClipsFlow(){
        return (ClipsFlowProvider) this.clipsFlow.get();
    }

    public final ClipPlayback getClipPlayback(){
        return (ClipPlayback) this.clipPlayback.get();
    }

    public final ObserveClips getObserveClips(){
        return (ObserveClips) this.observeClips.get();
    }
}
