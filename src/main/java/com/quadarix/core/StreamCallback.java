package com.quadarix.core;

import androidx.annotation.Nullable;

import java.io.InputStream;

/** Receives the body stream of a finished request, or null with the failing status code. */
interface StreamCallback {
    void onStream(ApiRequest request, @Nullable InputStream stream, int responseCode, @Nullable String lastModified);
}
