package com.dranotix.voltron;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** The one Gson instance that the units' converters share. */
public final class GsonProvider {

    private static Gson gson;

    private GsonProvider() {
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }
}
