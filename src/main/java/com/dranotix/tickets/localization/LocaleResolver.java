/*
 * Turns a system locale and an optional forced locale into a LocaleKey that is lowercased with
 * hyphen separators, and falls back to "en" when neither gives a usable value.
 */
package com.dranotix.tickets.localization;

import androidx.annotation.Nullable;

class LocaleResolver {

    /**
     * With no forced locale, a non-empty system locale is only normalized; a null or empty one
     * gives "en".
     */
    LocaleKey buildLocale(@Nullable String systemLocale, @Nullable String forcedLocale) {
        if (systemLocale != null || forcedLocale != null) {
            if (forcedLocale == null) {
                if (systemLocale != null) {
                    if (!systemLocale.isEmpty()) {
                        systemLocale = normalizeTag(systemLocale);
                        return new LocaleKey(systemLocale);
                    } else {
                        return new LocaleKey("en");
                    }
                } else {
                    return new LocaleKey("en");
                }
            } else {
                // A null or empty system locale becomes "en", so the result always has a language
                // part before the hyphen.
                if (systemLocale == null || systemLocale.isEmpty()) {
                    systemLocale = "en";
                }
                systemLocale = normalizeTag(systemLocale);
                forcedLocale = normalizeTag(forcedLocale);
                // language from the system locale, region from the forced one
                String[] forcedWithoutLang = forcedLocale.split("-");
                String locale = "";
                if (forcedWithoutLang.length == 2) {
                    locale = forcedWithoutLang[1];
                }
                String[] systemWithoutRegion = systemLocale.split("-");
                systemLocale = systemWithoutRegion[0].concat("-").concat(locale);
                return new LocaleKey(systemLocale);
            }
        } else {
            return new LocaleKey("en");
        }
    }

    private String normalizeTag(String systemLanguage) {
        // Locale.toString yields forms like "en_US", so this maps "en_US" to "en-us", the form
        // used as keys in the JSON and the caches.
        return systemLanguage.replace("_", "-").toLowerCase();
    }

    static class LocaleKey {

        private final String locale;

        private LocaleKey(String locale) {
            this.locale = locale;
        }

        public String getLocale() {
            return locale;
        }
    }
}
