package com.quadarix.core;

/** Told when the content language changes. */
interface LanguageListener {
    void onLanguageChanged(String newLanguage, String oldLanguage);
}
