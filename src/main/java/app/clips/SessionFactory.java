/*
 * Dagger factory that, on each get, wraps the preferences object from its provider in a new
 * UserAttributesPrefsSource.
 */
package app.clips;

import javax.inject.Provider;

import preferences.UserAttributesSharedPrefs;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<UserAttributesPrefsSource> {
    public final Provider<UserAttributesSharedPrefs> provider;

    public SessionFactory(final Provider<UserAttributesSharedPrefs> provider) {
        this.provider = provider;
    }

    @Override
    public UserAttributesPrefsSource get() {
        return new UserAttributesPrefsSource(provider.get());
    }
}
