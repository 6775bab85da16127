/*
 * Works out the locale key from the forced locale setting and the system locale, then returns a
 * LocalizationMap. When the key matches the one LocalizationMapReader last built, its static
 * cached map is returned at once. Otherwise a new reader is built over the locally stored remote
 * model and the bundled raw resource.
 */
package com.dranotix.tickets.localization;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.util.LocaleHelper;

public class LocalizationFacade {

    private Context context;

    public LocalizationFacade(Context context) {
        this.context = context;
    }

    /**
     * Creates new storage, repository and reader objects on each call; the caches live in static
     * fields of the readers, not in these objects.
     */
    private LocalizationMap readLocalization(LocaleResolver.LocaleKey localeKey) {
        LocalLocalizationRepository localizationRepository =
                new LocalLocalizationRepository(new TmxObjectDataStorage<>(context));
        LocalizationMapReader localizationReader =
                new LocalizationMapReader(localizationRepository, new RawLocalizationReader(context));
        return localizationReader.read(localeKey);
    }

    public LocalizationMap buildLocalization() {
        String forcedLocale = LocaleHelper.getForcedLocale(context);
        // Uses the device-wide configuration, not this context's, and its underscore form such as
        // "en_US" is normalized by the resolver.
        String systemLocale = Resources.getSystem().getConfiguration().locale.toString();

        LocaleResolver.LocaleKey localeKey = new LocaleResolver().buildLocale(systemLocale,
                forcedLocale);

        // Same case-insensitive test as LocalizationMapReader.read, but it skips building storage
        // and readers when the locale has not changed.
        if (!isBlank(LocalizationMapReader.getLastLocale()) &&
                LocalizationMapReader.getLastLocale().equalsIgnoreCase(localeKey.getLocale())) {
            return LocalizationMapReader.getCachedMap();
        } else {
            return readLocalization(localeKey);
        }
    }

    private boolean isBlank(@Nullable CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
