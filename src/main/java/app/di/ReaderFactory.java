/*
 * Dagger factory that creates a new SettingsFetcher on each get() from a SettingsDtoRepository and
 * a PrefsWriter taken from two raw providers.
 */
package app.di;

import dagger.internal.Factory;

import storyteller.prefs.PrefsWriter;

import javax.inject.Provider;

public final class ReaderFactory implements Factory {
    public final Provider handlerProvider;
    public final Provider readerProvider;

    @Override
    public final Object get() {
        SettingsDtoRepository settingsDtoRepository = (SettingsDtoRepository) this.readerProvider.get();
        PrefsWriter prefsWriter = (PrefsWriter) this.handlerProvider.get();
        return new SettingsFetcher(settingsDtoRepository, prefsWriter);
    }

    /**
     * The reader provider comes first; a provider yielding the wrong type fails with
     * ClassCastException inside get().
     */
    public ReaderFactory(Provider readerProvider, Provider handlerProvider) {
        this.readerProvider = readerProvider;
        this.handlerProvider = handlerProvider;
    }
}
