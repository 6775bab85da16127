/*
 * Supplies a StorytellerPrefsStore to the dependency graph, built from the context and Json its
 * two providers give on each get.
 */
package app.prefs;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlinx.serialization.json.Json;
import storyteller.prefs.StorytellerPrefsStore;

/**
 * Implements the raw Dagger Factory, so get returns Object and the caller casts to the store type.
 */
public final class PreferenceServiceFactory implements Factory {
    public final Provider contextProvider;
    public final Provider jsonProvider;

    public PreferenceServiceFactory(Provider contextProvider, Provider jsonProvider) {
        this.contextProvider = contextProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new store over the same shared preferences file.
        Context context = (Context) this.contextProvider.get();
        // Either cast fails with ClassCastException if a provider supplies another type.
        Json json = (Json) this.jsonProvider.get();
        return new StorytellerPrefsStore(context, json);
    }
}
