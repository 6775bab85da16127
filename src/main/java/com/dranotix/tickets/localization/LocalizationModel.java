/*
 * Holds localization data parsed by Gson from JSON: a list of per-language entries, each with a
 * strings map and optional per-region overrides. getStrings indexes the entries by language tag
 * and tries an exact tag match first. Next it tries a language-prefix match with the region's
 * strings merged in, then the "en" entry, and otherwise returns an empty map.
 */
package com.dranotix.tickets.localization;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dranotix.tickets.util.Log;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LocalizationModel implements Serializable {

    @SerializedName("localisations")
    private List<Localizations> localizations = new ArrayList<>();

    /**
     * Exact key first, else the first key that starts with lang; when several keys match, such as
     * "pt-br" and "pt-pt" for "pt", HashMap iteration order decides.
     */
    private Localizations findLocalizations(Map<String, LocalizationModel.Localizations> byLang,
                                            String lang) {
        if (byLang.get(lang) != null) {
            return byLang.get(lang);
        } else {
            //find similar
            for (Map.Entry<String, Localizations> item : byLang.entrySet()) {
                if (item.getKey().startsWith(lang)) {
                    return byLang.get(item.getKey());
                }
            }
        }
        return null;
    }

    private Map<String, Localizations> indexByLang() {
        Map<String, Localizations> result = new HashMap<>();
        for (Localizations localization : localizations) {
            // When two entries share a lang value, the later one in the list replaces the earlier.
            result.put(localization.lang, localization);
        }
        return result;
    }

    private Map<String, Region> indexRegions(List<Region> regions) {
        Map<String, Region> result = new HashMap<>();
        for (Region region : regions) {
            // As with languages, a repeated region name keeps the last entry.
            result.put(region.region, region);
        }
        return result;
    }

    static LocalizationModel fromJson(String jsonString) {
        final Type centralize_type = new TypeToken<LocalizationModel>() {}.getType();
        Gson gson = new Gson();
        try {
            // Syntax errors are logged and replaced by an empty model, so malformed JSON from the
            // network or the resource does not throw out of here.
            return gson.fromJson(jsonString, centralize_type);
        } catch (JsonSyntaxException exception) {
            Log.e("LocalizationModel", "fromJson: " + exception.getMessage());
            return new LocalizationModel();
        }
    }

    Map<String, String> getStrings(String locale) {
        Map<String, Localizations> byLang = indexByLang();
        // An entry whose lang equals the whole tag, such as "de-ch", is returned without any
        // region merging.
        Localizations localizations_ = byLang.get(locale);
        if (localizations_ != null) {
            return localizations_.strings;
        } else {
            // Example: "de-ch" with no exact entry splits into lang "de" and region "ch", then the
            // "de" entry (or one starting with "de") is looked up.
            String[] split = splitLocale(locale);
            String lang = "";
            String region = "";
            if (split.length > 0) {
                lang = split[0];
            }
            if (split.length == 2) {
                region = split[1];
            }

            Localizations localizations = findLocalizations(byLang, lang);

            if (localizations != null) {
                if (localizations.regions != null) {
                    Region regionObj = indexRegions(localizations.regions).get(region);
                    if (regionObj == null) {
                        regionObj = new Region();
                    }
                    // putAll writes the region's strings into the language entry's own map, so the
                    // override stays in this model for later calls; an unknown region adds
                    // nothing.
                    localizations.strings.putAll(regionObj.strings);
                    return localizations.strings;
                } else {
                    return localizations.strings;
                }
            } else {
                // Without any match the "en" entry is used, and without that an empty map.
                Localizations eng = byLang.get("en");
                if (eng == null) {
                    eng = new Localizations();
                }
                return eng.strings;
            }
        }
    }

    private String[] splitLocale(String locale) {
        return locale.split("-");
    }

    /**
     * One language block: its tag, its base strings and its regional variants.
     */
    static class Localizations implements Serializable {

        @SerializedName("lang")
        private String lang = "";

        @SerializedName("strings")
        private Map<String, String> strings = new HashMap<>();

        @SerializedName("regions")
        private List<Region> regions = new ArrayList<>();
    }

    /**
     * Region-specific strings that override the base strings of their language.
     */
    static class Region implements Serializable {

        @SerializedName("region")
        private String region = "";

        @SerializedName("strings")
        private Map<String, String> strings = new HashMap<>();
    }
}
