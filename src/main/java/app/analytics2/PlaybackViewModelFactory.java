/*
 * A Dagger factory that builds StoryViewTracker by taking one value from each of six providers and
 * casting it to the matching constructor parameter. The constructor parameter order is
 * clipRepository, source, state, categoryRepository, imageLoader, storyRepository, and get()
 * forwards them in that order.
 */
package app.analytics2;

import app.flow.factory.Endpoint;
import app.flow.factory.StoryNavigator;
import app.flow.factory.StorytellerDataSource;
import app.player.PlayerControllerBase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates a new StoryViewTracker from six providers on every get(); nothing is cached.
 */
public final class PlaybackViewModelFactory implements Factory {
  public final Provider categoryRepositoryProvider;

  public final Provider clipRepositoryProvider;

  public final Provider imageLoaderProvider;

  public final Provider sourceProvider;

  public final Provider stateProvider;

  public final Provider storyRepositoryProvider;

  public PlaybackViewModelFactory(Provider clipRepository, Provider source, Provider state,
      Provider categoryRepository, Provider imageLoader, Provider storyRepository) {
    this.clipRepositoryProvider = clipRepository;
    this.sourceProvider = source;
    this.stateProvider = state;
    this.categoryRepositoryProvider = categoryRepository;
    this.imageLoaderProvider = imageLoader;
    this.storyRepositoryProvider = storyRepository;
  }

  @Override
  public final Object get() {
    // The casts map clipRepository to StoryNavigator, source to StoryAnalyticsSink, state to
    // AdTracker, categoryRepository to StorytellerDataSource, imageLoader to PlayerControllerBase
    // and storyRepository to Endpoint. A mismatch throws ClassCastException.
    return new StoryViewTracker((StoryNavigator)this.clipRepositoryProvider.get(), (StoryAnalyticsSink)this.sourceProvider.get(), (AdTracker)this.stateProvider.get(), (StorytellerDataSource)this.categoryRepositoryProvider.get(), (PlayerControllerBase)this.imageLoaderProvider.get(), (Endpoint)this.storyRepositoryProvider.get());
  }
}
