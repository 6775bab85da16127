package com.dranotix.voltron;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The shared OkHttp client that each unit's client derives from. */
public final class OkHttpProvider {

    private static OkHttpProvider instance;

    private final OkHttpClient defaultClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private OkHttpProvider() {
    }

    public static synchronized OkHttpProvider getInstance() {
        if (instance == null) {
            instance = new OkHttpProvider();
        }
        return instance;
    }

    public OkHttpClient getDefaultOkhttpClient() {
        return defaultClient;
    }
}
