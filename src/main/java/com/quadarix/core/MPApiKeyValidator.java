package com.quadarix.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quadarix.core.errors.MIError;

/**
 * Asks the API whether a key is valid and remembers the answer, which
 * {@link QuadaRix#isAPIKeyValid()} reads.
 */
final class MPApiKeyValidator {
    private MPApiKeyValidator() {
    }

    static void checkAPIKeyValidity(@NonNull String apiKey, @NonNull OnResultReadyListener listener) {
        String url = UrlBuilder.API_BASE + "/" + apiKey + "/api/solutions/details";
        HttpClient.fetch(new ApiRequest.Builder(url).build(),
                (ResponseCallback) (request, response, code, lastModified) -> onAnswer(apiKey, code, listener));
    }

    private static void onAnswer(String apiKey, int code, OnResultReadyListener listener) {
        MIError error = null;
        if (HttpStatus.classify(code) != 2) {
            error = new MIError(code == 401 || code == 403 || code == 404 ? 100 : 8001, "API key could not be validated");
            error.status = code;
        }
        // Only a definite refusal marks the key invalid; a failed connection leaves it as it was.
        if (error == null || error.code == 100) {
            Context context = QuadaRix.getContextSafe();
            if (context != null) {
                context.getSharedPreferences("com.quadarix.core.SettingsSharedPreferences", 0).edit()
                        .putBoolean("APIKeyValidity_" + apiKey, error == null).apply();
            }
        }
        listener.onResultReady(error);
    }
}
