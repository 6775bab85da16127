package app.preload;

import javax.inject.Provider;

import app.onboarding.OnboardingViewModel;
import app.player.PlayerControllerBase;
import events.EventSource;
import storyteller.prefs.PreferenceService;

/**
 * Builds the onboarding screen's view model from the caller's start story and the component's
 * screen events, shared player and preferences.
 */
public final class PreloaderBuilder {

    public final Provider screenEventsProvider;
    public final Provider playerProvider;
    public final Provider preferenceServiceProvider;

    public PreloaderBuilder(Provider screenEventsProvider, Provider playerProvider, Provider preferenceServiceProvider) {
        this.screenEventsProvider = screenEventsProvider;
        this.playerProvider = playerProvider;
        this.preferenceServiceProvider = preferenceServiceProvider;
    }

    public final OnboardingViewModel get(String startStoryId) {
        // A provider of the wrong type fails here with ClassCastException.
        return new OnboardingViewModel(startStoryId, (EventSource) this.screenEventsProvider.get(),
                (PlayerControllerBase) this.playerProvider.get(), (PreferenceService) this.preferenceServiceProvider.get());
    }
}
