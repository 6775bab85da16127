package app.analytics2;

import app.player.PlayerControllerBase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * This factory produces a NavigationState, with a new instance on every get().
 */
public final class EventDetailsRepository2 implements Factory {
  public final Provider imageLoaderProvider;

  public final Provider navigationSourceProvider;

  public final Provider searchSourceProvider;

  public EventDetailsRepository2(Provider navigationSource, Provider searchSource,
      Provider imageLoader) {
    this.navigationSourceProvider = navigationSource;
    this.searchSourceProvider = searchSource;
    this.imageLoaderProvider = imageLoader;
  }

  @Override
  public final Object get() {
    return new NavigationState((NavigationSource)this.navigationSourceProvider.get(), (SearchSource)this.searchSourceProvider.get(), (PlayerControllerBase)this.imageLoaderProvider.get());
  }
}
