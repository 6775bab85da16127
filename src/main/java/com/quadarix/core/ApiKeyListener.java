package com.quadarix.core;

/** Told when the API key changes. */
interface ApiKeyListener {
    void onApiKeyChanged(String oldValue, String newValue);
}
