/*
 * A Dagger factory that supplies StoryAnalytics from five injected providers, casting each
 * provider's value to the matching constructor parameter. Providers are taken as storyRepository,
 * profileStore, settingsStore, analyticsTracker, config, and get() passes their values in that
 * order.
 */
package app.analytics2;

import app.activity.InteractionService;
import app.flow.factory.Endpoint;
import app.inject.EventBusApi;
import connectivity.InteractionsDaemon;
import storyteller.prefs.PreferenceService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates a new StoryAnalytics on every get(); none of the five providers is cached here.
 */
public final class PlayerViewModelFactory implements Factory {
  public final Provider analyticsTrackerProvider;

  public final Provider configProvider;

  public final Provider profileStoreProvider;

  public final Provider settingsStoreProvider;

  public final Provider storyRepositoryProvider;

  public PlayerViewModelFactory(Provider storyRepository, Provider profileStore,
      Provider settingsStore, Provider analyticsTracker, Provider config) {
    this.storyRepositoryProvider = storyRepository;
    this.profileStoreProvider = profileStore;
    this.settingsStoreProvider = settingsStore;
    this.analyticsTrackerProvider = analyticsTracker;
    this.configProvider = config;
  }

  @Override
  public final Object get() {
    // The arguments are evaluated left to right, so the storyRepository provider is queried first
    // and config last. A value of the wrong type throws ClassCastException here.
    return new StoryAnalytics((Endpoint)this.storyRepositoryProvider.get(), (PreferenceService)this.profileStoreProvider.get(), (EventBusApi)this.settingsStoreProvider.get(), (InteractionService)this.analyticsTrackerProvider.get(), (InteractionsDaemon)this.configProvider.get());
  }
}
