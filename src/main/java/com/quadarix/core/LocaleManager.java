/*
 * Holds the SDK's single content language in a lazily created singleton. resolve works the
 * language out from the app's override, the device locale, and the solution's offered and default
 * languages. refresh recomputes it and tells the listeners only on a real change. setSolution only
 * stores the solution, so a new solution takes effect at the next refresh.
 */
package com.quadarix.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The content language: the one the app set, else the device's when the solution offers it, else
 * the solution's default, else English. Listeners hear of each change.
 */
final class LocaleManager {
    private static LocaleManager instance;

    private MPSolution solution;
    private String languageOverride;
    private String language;
    private final List<LanguageListener> languageListeners = new ArrayList<>(2);
    private final List<ApiKeyListener> apiKeyListeners = new ArrayList<>(2);

    /**
     * No solution is set yet, so the first language is the override or, failing that, the device
     * language, or "en" when that is empty.
     */
    private LocaleManager() {
        language = resolve();
    }

    @NonNull
    static synchronized LocaleManager getInstance() {
        if (instance == null) instance = new LocaleManager();
        return instance;
    }

    /**
     * The next getInstance builds a fresh manager with no override, solution or listeners.
     */
    static synchronized void reset() {
        instance = null;
    }

    synchronized void setSolution(@Nullable MPSolution solution) {
        this.solution = solution;
    }

    @Nullable
    synchronized List<String> getAvailableLanguages() {
        return solution != null ? solution.getAvailableLanguages() : null;
    }

    @Nullable
    synchronized String getDefaultLanguage() {
        return solution != null ? solution.getDefaultLanguage() : null;
    }

    @NonNull
    synchronized String getLanguage() {
        return language;
    }

    @Nullable
    synchronized String getLanguageOverride() {
        return languageOverride;
    }

    /** Sets the language; false when the solution does not offer it. */
    boolean setLanguage(@NonNull String languageCode) {
        // Locale.ROOT makes lowercasing independent of the device's locale rules, so "DA" always
        // becomes "da".
        String code = languageCode.toLowerCase(Locale.ROOT);
        synchronized (this) {
            List<String> available = getAvailableLanguages();
            // A missing or empty language list accepts any code; otherwise the code must be listed
            // exactly, so "de" is refused when only [en, da] are offered.
            if (available != null && !available.isEmpty() && !available.contains(code)) return false;
            languageOverride = code;
        }
        refresh();
        return true;
    }

    synchronized void addLanguageListener(@NonNull LanguageListener listener) {
        // Removing first keeps each listener in the list once and moves a re-added listener to the
        // end of the call order.
        languageListeners.remove(listener);
        languageListeners.add(listener);
    }

    synchronized void addApiKeyListener(@NonNull ApiKeyListener listener) {
        apiKeyListeners.remove(listener);
        apiKeyListeners.add(listener);
    }

    /** Works the language out again and tells the listeners when it changed. */
    void refresh() {
        String old;
        String now;
        List<LanguageListener> listeners;
        synchronized (this) {
            old = language;
            now = resolve();
            language = now;
            // The copy lets listeners run after the lock is released, and a listener may add
            // listeners without disturbing this loop.
            listeners = new ArrayList<>(languageListeners);
        }
        // Setting the same override twice notifies only once, because the second refresh sees no
        // change.
        if (!now.equals(old)) {
            for (LanguageListener l : listeners) l.onLanguageChanged(now, old);
        }
    }

    @NonNull
    private String resolve() {
        // A non-empty override wins even when the solution no longer lists it.
        if (!TextUtils.isEmpty(languageOverride)) return languageOverride;
        String device = SdkEnvironment.getDeviceLocale().getLanguage();
        List<String> available = getAvailableLanguages();
        if (available != null && available.contains(device)) return device;
        String def = getDefaultLanguage();
        if (!TextUtils.isEmpty(def)) return def;
        // As a last resort it takes the first offered language or, with no list, the device
        // language or "en". For example, device "fr" with offered [da, en] and no default gives
        // "da".
        return available == null || available.isEmpty() ? (TextUtils.isEmpty(device) ? "en" : device) : available.get(0);
    }
}
