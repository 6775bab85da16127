package com.belravel.common.android.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.warriors.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches one XML document for a LoadingSupportFragment off the main thread: the feed path is a
 * string resource and the id its query, under the setting older_layer_feed_base_url. The parsed
 * document goes back to the fragment on the main thread.
 */
public abstract class DataSupportLoader {
    private static final String TAG = "DataSupportLoader";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final int type;
    private final LoadingSupportFragment fragment;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean loading;
    private boolean loaded;

    protected DataSupportLoader(int type, LoadingSupportFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    /** The string resource that holds the feed's path. */
    protected abstract int getLoadingPath();

    protected abstract String getLoadingId();

    /** Whether a copy that ships with the app may stand in for the feed; none ships here. */
    protected abstract boolean cannedEnabled();

    /** Whether the feed is fetched again even when it was loaded before. */
    protected abstract boolean loadRequired();

    public boolean isLoading() {
        return loading;
    }

    /** Fetches the feed unless a fetch is running, or it was loaded and neither a refresh nor loadRequired asks again. */
    public void dispatchLoad(boolean isRefresh) {
        Context context = fragment.getContext();
        if (context == null || loading || (loaded && !isRefresh && !loadRequired())) {
            return;
        }
        final String url = Uri.parse(context.getString(R.string.older_layer_feed_base_url)).buildUpon()
                .appendPath(context.getString(getLoadingPath()))
                .appendQueryParameter("id", getLoadingId())
                .build().toString();
        loading = true;
        EXECUTOR.execute(() -> {
            Node node = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    node = Node.parse(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                Log.w(TAG, "could not load " + url, e);
            }
            final Node result = node;
            mainHandler.post(() -> {
                loading = false;
                if (result != null) {
                    loaded = true;
                    fragment.onNodeLoaded(type, result);
                }
            });
        });
    }
}
