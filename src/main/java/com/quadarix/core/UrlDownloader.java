/*
 * Downloads one request built from a base url, path and optional params, moving the task state to
 * EXECUTING when started and to FINISHED when the HTTP response arrives, then calling the
 * completion callback if one was given.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Downloads from a URL and reports when the download has finished.
 */
class UrlDownloader extends DownloadTask {
    private final String url;
    private final String path;
    private final String params;

    UrlDownloader(@NonNull String url, @NonNull String path, @Nullable String params) {
        this.url = url;
        this.path = path;
        this.params = params;
    }

    void startDownload(@Nullable ResultCallback resultCallback, @Nullable CompletionCallback completionCallback) {
        this.setState(PlayerOverview.EXECUTING);

        ApiRequest request = new ApiRequest.Builder(this.url).setPath(this.path, this.params).build();
        HttpClient.fetch(request, (ResponseCallback) (sentRequest, response, responseCode, lastModified) -> {
            UrlDownloader.this.onDownloadFinished(completionCallback, sentRequest, response, responseCode, lastModified);
        });
    }

    private void onDownloadFinished(CompletionCallback completionCallback, ApiRequest request, String response, int responseCode, String lastModified) {
        MPDebugLog.LogI("m2", "Finished Downloading: " + this.url);
        // The state becomes FINISHED whatever the response code, and the response body is not read
        // here.
        this.setState(PlayerOverview.FINISHED);
        if (completionCallback != null) {
            completionCallback.onComplete();
        }

    }
}
