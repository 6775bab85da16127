/*
 * Loads the bundled raw localizations JSON resource and parses it into a LocalizationModel. The
 * result is cached in static fields keyed by the normalized locale, though the same file is read
 * for every locale.
 */
package com.dranotix.tickets.localization;

import android.content.Context;

import com.dranotix.tickets.R;
import com.dranotix.tickets.base.Reader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

class RawLocalizationReader implements Reader<LocalizationModel, String> {

    private static String lastLocale = "";
    private static LocalizationModel cachedModel = new LocalizationModel();

    private Context context;

    public RawLocalizationReader(Context context) {
        this.context = context;
    }

    @Override
    public LocalizationModel read(String locale) {
        LocalizationModel result;
        // Same normalization as LocaleResolver, so "en_US" and "en-us" share one cache entry.
        String preparedLocale = locale.replace("_", "-").toLowerCase();

        if (lastLocale.equalsIgnoreCase(preparedLocale)) {
            return cachedModel;
        }

        try {
            InputStream is = context.getResources().openRawResource(R.raw.localizations);
            // The whole resource is read with one read call into a buffer sized by available().
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            result = LocalizationModel.fromJson(new String(buffer, StandardCharsets.UTF_8));
            cachedModel = result;
            lastLocale = preparedLocale;
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cachedModel;
    }
}
