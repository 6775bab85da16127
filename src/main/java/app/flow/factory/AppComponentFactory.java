/*
 * Builds a StorytellerDataSource from sixteen injected providers. The constructor stores each
 * Provider in a final field, and nothing is resolved until get runs. Each get call asks every
 * provider for a value and passes the values to a fresh data source. Nothing is cached here, so
 * the object graph is rebuilt per call unless the providers themselves return shared instances.
 * QuoteFactory and SessionFactory build the StoryNavigator and StoriesStateHolder types that two
 * of these providers supply.
 */
package app.flow.factory;

import ads.PageAdsConfig;
import ads.PagesWithAdsMerger;
import ads.ShouldRequestAdForPageUseCase;
import ads.ShouldRequestAdForStoryUseCase;
import ads.StoriesWithAdsMerger;
import ads.StoryAdsConfig;

import app.inject.ClipsSessionProvider;
import app.inject.EventBusApi;
import app.inject.FeedEvents;

import app.stories.ContentStatusRepository;
import app.stories.StoryLoader;

import com.torsano.logging.LoggingService;

import theme2.ThemeHolder;

import javax.inject.Provider;

/**
 * Implements the factory contract, whose get returns Object, so callers cast the result to
 * StorytellerDataSource.
 */
public final class AppComponentFactory implements dagger.internal.Factory {
    /**
     * Each field holds a Provider rather than a value; the generic type and the position in the
     * constructor call inside get decide which dependency slot it fills, whatever the field is
     * called.
     */
    public final Provider<FeedEvents> presenterProvider;
    public final Provider<EventBusApi> repoProvider;
    public final Provider<ClipsSessionProvider> teamProvider;
    public final Provider<ContentStatusRepository> userProvider;
    public final Provider<LoggingService> eventProvider;
    public final Provider<StoryLoader> engineProvider;
    public final Provider<ThemeHolder> couponProvider;
    public final Provider<StoriesStateHolder> cartProvider;
    public final Provider<StoryNavigator> quoteProvider;
    public final Provider<Endpoint> zoneProvider;
    public final Provider<PageAdsConfig> sessionProvider;
    public final Provider<StoryAdsConfig> helperProvider;
    public final Provider<StoriesWithAdsMerger> formProvider;
    public final Provider<PagesWithAdsMerger> zipProvider;
    public final Provider<ShouldRequestAdForStoryUseCase> tokenProvider;
    public final Provider<ShouldRequestAdForPageUseCase> networkProvider;

    /**
     * The constructor only stores references, so a null provider is not caught here and fails
     * later when get calls get on it, with a NullPointerException.
     */
    public AppComponentFactory(Provider<FeedEvents> presenterProvider,
                               Provider<EventBusApi> repoProvider,
                               Provider<ClipsSessionProvider> teamProvider,
                               Provider<ContentStatusRepository> userProvider,
                               Provider<LoggingService> eventProvider,
                               Provider<StoryLoader> engineProvider,
                               Provider<ThemeHolder> couponProvider,
                               Provider<StoriesStateHolder> cartProvider,
                               Provider<StoryNavigator> quoteProvider,
                               Provider<Endpoint> zoneProvider,
                               Provider<PageAdsConfig> sessionProvider,
                               Provider<StoryAdsConfig> helperProvider,
                               Provider<StoriesWithAdsMerger> formProvider,
                               Provider<PagesWithAdsMerger> zipProvider,
                               Provider<ShouldRequestAdForStoryUseCase> tokenProvider,
                               Provider<ShouldRequestAdForPageUseCase> networkProvider
    ) {
        this.presenterProvider = presenterProvider;
        this.repoProvider = repoProvider;
        this.teamProvider = teamProvider;
        this.userProvider = userProvider;
        this.eventProvider = eventProvider;
        this.engineProvider = engineProvider;
        this.couponProvider = couponProvider;
        this.cartProvider = cartProvider;
        this.quoteProvider = quoteProvider;
        this.zoneProvider = zoneProvider;
        this.sessionProvider = sessionProvider;
        this.helperProvider = helperProvider;
        this.formProvider = formProvider;
        this.zipProvider = zipProvider;
        this.tokenProvider = tokenProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public final Object get() {
      // The argument order must match the StorytellerDataSource constructor parameters; Java
      // evaluates arguments left to right, so providers are resolved in exactly this sequence,
      // which matters if any provider has side effects.
      StorytellerDataSource dataSource = new StorytellerDataSource(
              presenterProvider.get(),
              repoProvider.get(),
              teamProvider.get(),
              userProvider.get(),
              eventProvider.get(),
              engineProvider.get(),
              couponProvider.get(),
              cartProvider.get(),
              quoteProvider.get(),
              zoneProvider.get(),
              sessionProvider.get(),
              helperProvider.get(),
              formProvider.get(),
              zipProvider.get(),
              tokenProvider.get(),
              networkProvider.get()
      );
      // Returned without caching, so two get calls produce two distinct data sources.
      return dataSource;
    }
}
