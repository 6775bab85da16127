/*
 * A Dagger factory that wires three injected providers into the ClipAnalyticsTracker constructor,
 * in the order navigationSource, searchSource, imageLoader.
 */
package app.analytics2;

import app.player.PlayerControllerBase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * This factory produces a ClipAnalyticsTracker, with a new instance on every get().
 */
public final class NavigationViewModelFactory implements Factory {
  public final Provider imageLoaderProvider;

  public final Provider navigationSourceProvider;

  public final Provider searchSourceProvider;

  public NavigationViewModelFactory(Provider navigationSource, Provider searchSource,
      Provider imageLoader) {
    this.navigationSourceProvider = navigationSource;
    this.searchSourceProvider = searchSource;
    this.imageLoaderProvider = imageLoader;
  }

  @Override
  public final Object get() {
    // The navigationSource provider must supply a ClipAnalyticsUseCases, searchSource a
    // ClipAdAnalytics and imageLoader a PlayerControllerBase. Any other type fails its cast with
    // ClassCastException.
    return new ClipAnalyticsTracker((ClipAnalyticsUseCases)this.navigationSourceProvider.get(), (ClipAdAnalytics)this.searchSourceProvider.get(), (PlayerControllerBase)this.imageLoaderProvider.get());
  }
}
