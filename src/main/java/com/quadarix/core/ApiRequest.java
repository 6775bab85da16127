/*
 * Builder collects the URL, method, body and send type and derives the base URL; build() copies
 * them into an immutable request, and toRequest turns that into an OkHttp request with gzip, SDK
 * version, session and bearer headers.
 */
package com.quadarix.core;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request of the SDK's HTTP client. Method 1 is GET, 2 is POST; body type 1 is JSON. Type 1 is
 * sent on the async pool, 2 on the executor after queueing, 3 like 1 for streams. A request with
 * a cache file has its body written there.
 */
class ApiRequest {
    private final String url;
    private final String baseUrl;
    private final int method;
    private final int bodyType;
    private final String body;
    private final int type;
    private final File cacheFile;

    /**
     * Changing the builder after build() leaves this request as it was.
     */
    private ApiRequest(Builder b) {
        url = b.url;
        baseUrl = b.baseUrl;
        method = b.method;
        bodyType = b.bodyType;
        body = b.body;
        type = b.type;
        cacheFile = b.cacheFile;
    }

    String getUrl() {
        return url;
    }

    @NonNull
    String getBaseUrl() {
        return baseUrl;
    }

    int getType() {
        return type;
    }

    @Nullable
    File getCacheFile() {
        return cacheFile;
    }

    /** The OkHttp request, with the session token of the gateway when there is one. */
    @NonNull
    Request toRequest(@Nullable Gateway gateway) {
        Request.Builder rb = new Request.Builder().url(url)
                .header("Accept-Encoding", "gzip")
                .header("QuadaRix-SDK-Version", "Android/" + MPSDKVersion.getSDKVersion());
        // The session header needs both a gateway and its token; the bearer token is read from
        // QuadaRix on each call, whether or not there is a gateway.
        if (gateway != null && gateway.getSessionToken() != null) {
            rb.header("X-Session-Token", gateway.getSessionToken());
        }
        String token = QuadaRix.getAuthToken();
        if (token != null) {
            rb.header("Authorization", "Bearer " + token);
        }
        // Any method other than 2 becomes a GET and drops the body; a POST whose body type is not
        // 1 goes as plain text, and a null body posts an empty string.
        if (method == 2) {
            MediaType mediaType = MediaType.parse(bodyType == 1 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
            rb.post(RequestBody.create(body != null ? body : "", mediaType));
        } else {
            rb.get();
        }
        return rb.build();
    }

    static class Builder {
        private String url;
        private String baseUrl = "";
        private int method = 1;
        private int bodyType;
        private String body;
        private int type = 1;
        private File cacheFile;

        Builder(@NonNull String url) {
            url(url);
        }

        Builder url(@NonNull String url) {
            this.url = url;
            Uri uri = Uri.parse(url);
            this.baseUrl = uri.getScheme() != null && uri.getAuthority() != null
                    ? uri.getScheme() + "://" + uri.getAuthority() : "";
            return this;
        }

        /** Appends the path and the encoded query ("a=1&b=2") to the URL. */
        Builder setPath(@Nullable String path, @Nullable String query) {
            // The current URL is parsed again, so calls can be chained; scheme and authority stay,
            // so the baseUrl set by url() still holds.
            Uri.Builder ub = Uri.parse(url).buildUpon();
            // The leading slash is cut so a URL ending in /v1 with path "/maps" gives /v1/maps;
            // the path is not encoded again.
            if (path != null) ub.appendEncodedPath(path.startsWith("/") ? path.substring(1) : path);
            // This replaces any query already on the URL; a null or empty query keeps it.
            if (query != null && !query.isEmpty()) ub.encodedQuery(query);
            url = ub.build().toString();
            return this;
        }

        Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        Builder setBodyType(int bodyType) {
            this.bodyType = bodyType;
            return this;
        }

        Builder setBody(@Nullable String body) {
            this.body = body;
            return this;
        }

        Builder setType(int type) {
            this.type = type;
            return this;
        }

        Builder setCacheFile(@Nullable File cacheFile) {
            this.cacheFile = cacheFile;
            return this;
        }

        ApiRequest build() {
            return new ApiRequest(this);
        }
    }
}
