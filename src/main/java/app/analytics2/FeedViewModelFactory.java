/*
 * A Dagger factory that assembles AdAnalytics from five injected providers, taking one value from
 * each and casting it to the matching constructor parameter. The constructor receives providers in
 * storyRepository, profileStore, settingsStore, analyticsTracker, config order, and get() passes
 * their values in that order.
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
 * Creates a new AdAnalytics on every get(); none of the five providers is cached here.
 */
public final class FeedViewModelFactory implements Factory {
  public final Provider analyticsTrackerProvider;

  public final Provider configProvider;

  public final Provider profileStoreProvider;

  public final Provider settingsStoreProvider;

  public final Provider storyRepositoryProvider;

  public FeedViewModelFactory(Provider storyRepository, Provider profileStore,
      Provider settingsStore, Provider analyticsTracker, Provider config) {
    this.storyRepositoryProvider = storyRepository;
    this.profileStoreProvider = profileStore;
    this.settingsStoreProvider = settingsStore;
    this.analyticsTrackerProvider = analyticsTracker;
    this.configProvider = config;
  }

  @Override
  public final Object get() {
    // Each value is cast before the constructor runs. A provider bound to an unexpected type
    // therefore throws ClassCastException in get(), not inside AdAnalytics.
    return new AdAnalytics((Endpoint)this.storyRepositoryProvider.get(), (PreferenceService)this.profileStoreProvider.get(), (EventBusApi)this.settingsStoreProvider.get(), (InteractionService)this.analyticsTrackerProvider.get(), (InteractionsDaemon)this.configProvider.get());
  }
}
