package com.quadarix.core;

import androidx.annotation.Nullable;

/** Receives the body of a finished request, or null with the failing status code. */
interface ResponseCallback {
    void onResult(ApiRequest request, @Nullable String response, int responseCode, @Nullable String lastModified);
}
