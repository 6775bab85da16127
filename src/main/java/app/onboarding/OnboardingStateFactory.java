package app.onboarding;

import javax.inject.Provider;

import app.clips.UserAttributesPrefsSource;
import dagger.internal.Factory;
import preferences.UserAttributesSharedPrefs;

public final class OnboardingStateFactory implements Factory {
    public final Provider sharedPrefsProvider;

    public OnboardingStateFactory(Provider sharedPrefsProvider) {
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public final Object get() {
        // The clips' view of the stored user attributes. Each call wraps the preferences anew.
        UserAttributesSharedPrefs sharedPrefs = (UserAttributesSharedPrefs) this.sharedPrefsProvider.get();
        return new UserAttributesPrefsSource(sharedPrefs);
    }
}
