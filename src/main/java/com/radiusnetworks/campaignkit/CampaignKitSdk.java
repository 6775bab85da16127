/*
 * Asks the campaign server for the configured kit's campaigns and turns the JSON reply into
 * Campaign objects. getCampaigns first checks the network monitor. It then makes one request with
 * the headers CommonApi sets. A 404 becomes KitNotFound and a reply that cannot be read as JSON
 * becomes UnprocessableResponseEntity. Any other HTTP failure reaches the caller as an
 * IOException.
 */
package com.radiusnetworks.campaignkit;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.radiusnetworks.api.CommonApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Fetches the kit's campaigns from the campaign server: {"campaigns": [...], "content": [...]}.
 */
class CampaignKitSdk {
    /** The server knows no kit under the configured URL (404). */
    static class KitNotFound extends Exception {
        KitNotFound(String message) {
            super(message);
        }
    }

    /** The server answered with something that is not a campaign list. */
    static class UnprocessableResponseEntity extends Exception {
        UnprocessableResponseEntity(String message, @Nullable Throwable cause) {
            super(message, cause);
        }
    }

    private final AppConfig config;
    private final NetworkMonitor network;

    CampaignKitSdk(@NonNull AppConfig config, @NonNull NetworkMonitor network) {
        this.config = config;
        this.network = network;
    }

    /** The campaigns; null when the device is offline and nothing was asked. */
    @Nullable
    Collection<Campaign> getCampaigns() throws KitNotFound, UnprocessableResponseEntity, IOException {
        // Returning null here, not an empty list, lets callers tell an offline device apart from a
        // kit with no campaigns.
        if (network.isOffline()) return null;
        HttpURLConnection conn = (HttpURLConnection) new URL(config.props.getApiUrl()).openConnection();
        String body;
        try {
            CommonApi.setRequiredHeaders(conn, config.props.getApiToken());
            int code = conn.getResponseCode();
            // 404 is checked before the general non-200 case so a missing kit gets its own
            // exception; any other code, such as 500, becomes a plain IOException.
            if (code == HttpURLConnection.HTTP_NOT_FOUND) throw new KitNotFound("No kit at " + config.props.getApiUrl());
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("Campaign request answered " + code);
            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) out.append(line);
            }
            body = out.toString();
        } finally {
            // Disconnecting in finally releases the connection even when a status check or the
            // read throws, and parsing only starts after this.
            conn.disconnect();
        }
        try {
            JSONObject json = new JSONObject(body);
            JSONArray campaigns = json.getJSONArray("campaigns");
            JSONArray content = json.optJSONArray("content");
            // A reply without "content" gets an empty array, while a missing or non-array
            // "campaigns" throws JSONException and so UnprocessableResponseEntity. Every campaign
            // is built with the same whole content array.
            if (content == null) content = new JSONArray();
            Collection<Campaign> result = new ArrayList<>(campaigns.length());
            for (int i = 0; i < campaigns.length(); i++) {
                result.add(new Campaign(campaigns.getJSONObject(i), content));
            }
            return result;
        } catch (JSONException e) {
            throw new UnprocessableResponseEntity("Campaigns could not be read", e);
        }
    }
}
