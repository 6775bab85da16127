/*
 * Builds a LocalizationMap for a locale from the stored remote model and the bundled raw model.
 * The last result is kept in static fields shared by all instances, so a repeated read for the
 * same locale skips both sources.
 */
package com.dranotix.tickets.localization;

import androidx.annotation.NonNull;

import com.dranotix.tickets.base.Reader;

import java.util.HashMap;
import java.util.Map;

class LocalizationMapReader implements Reader<LocalizationMap, LocaleResolver.LocaleKey> {

    /**
     * Starts empty; keys from LocaleResolver are never empty, so the first read always loads from
     * the sources.
     */
    private static String lastLocale = "";
    private static LocalizationMap cachedMap = new LocalizationMap(new HashMap<>(), new HashMap<>());

    private LocalLocalizationRepository repository;
    private RawLocalizationReader rawReader;

    public LocalizationMapReader(LocalLocalizationRepository repository,
                                 RawLocalizationReader rawReader) {
        this.repository = repository;
        this.rawReader = rawReader;
    }

    @Override
    public LocalizationMap read(@NonNull LocaleResolver.LocaleKey localeKey) {
        LocalizationMap result;
        String preparedLocale = localeKey.getLocale();

        if (lastLocale.equalsIgnoreCase(preparedLocale)) {
            return cachedMap;
        }

        // The stored remote model comes first and becomes the primary map; bundled strings serve
        // only as fallback.
        LocalizationModel localizations = repository.fetch();
        Map<String, String> remoteStrings = localizations.getStrings(preparedLocale);

        LocalizationModel read = rawReader.read(preparedLocale);
        Map<String, String> localStrings = read.getStrings(preparedLocale);
        result = new LocalizationMap(remoteStrings, localStrings);
        // Cache and key are set together after both sources are read, so later calls and
        // LocalizationFacade see a matching pair.
        cachedMap = result;
        lastLocale = preparedLocale;

        return result;
    }

    static String getLastLocale() {
        return lastLocale;
    }

    static LocalizationMap getCachedMap() {
        return cachedMap;
    }
}
