/*
 * Holds a solution's name, default language and available languages exactly as given at
 * construction; any of them may be null.
 */
package com.quadarix.core;

import androidx.annotation.Nullable;

import java.util.List;

/** The name and the languages of a solution. */
public class MPSolutionInfo {
    private final String name;
    private final String defaultLanguage;
    private final List<String> availableLanguages;

    MPSolutionInfo(@Nullable String name, @Nullable String defaultLanguage, @Nullable List<String> availableLanguages) {
        this.name = name;
        this.defaultLanguage = defaultLanguage;
        this.availableLanguages = availableLanguages;
    }

    @Nullable
    public String getName() { return name; }

    @Nullable
    public String getDefaultLanguage() { return defaultLanguage; }

    /**
     * Returns the list that was passed in, not a copy, so changes made through it are seen by
     * every caller.
     */
    @Nullable
    public List<String> getAvailableLanguages() { return availableLanguages; }
}
