/*
 * Passes the start story id to PreloaderBuilder, which returns a new OnboardingViewModel with the
 * component's services.
 */
package app.preload;

import app.onboarding.OnboardingViewModel;

public final class PreloaderFactoryImpl {

    public final PreloaderBuilder builder;

    public PreloaderFactoryImpl(PreloaderBuilder builder) {
        this.builder = builder;
    }

    public final OnboardingViewModel create(String startStoryId) {
        return this.builder.get(startStoryId);
    }
}
