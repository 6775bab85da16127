/*
 * A Dagger factory that wires four injected providers into the AnalyticsTracker constructor, one
 * value from each. Providers are supplied as profileStore, settingsStore, analyticsTracker,
 * config, which is also the order get() uses.
 */
package app.analytics2;

import app.activity.InteractionService;
import app.inject.EventBusApi;
import connectivity.InteractionsDaemon;
import storyteller.prefs.PreferenceService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new AnalyticsTracker on every get(); nothing is cached, so each call asks all four
 * providers again.
 */
public final class ListViewModelFactory implements Factory {
  public final Provider analyticsTrackerProvider;

  public final Provider configProvider;

  public final Provider profileStoreProvider;

  public final Provider settingsStoreProvider;

  public ListViewModelFactory(Provider profileStore, Provider settingsStore,
      Provider analyticsTracker, Provider config) {
    this.profileStoreProvider = profileStore;
    this.settingsStoreProvider = settingsStore;
    this.analyticsTrackerProvider = analyticsTracker;
    this.configProvider = config;
  }

  @Override
  public final Object get() {
    // The arguments are evaluated left to right, so the providers are called in constructor order.
    // A provider whose value does not match its cast throws ClassCastException here.
    return new AnalyticsTracker((PreferenceService)this.profileStoreProvider.get(), (EventBusApi)this.settingsStoreProvider.get(), (InteractionService)this.analyticsTrackerProvider.get(), (InteractionsDaemon)this.configProvider.get());
  }
}
