package app.storage;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import preferences.UserAttributesSharedPrefs;

public final class PrefsStoreFactory implements Factory {
    public final Provider contextProvider;

    public PrefsStoreFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Each call opens the user attributes preferences again; the file is the same.
        Context context = (Context) this.contextProvider.get();
        return new UserAttributesSharedPrefs(context);
    }
}
