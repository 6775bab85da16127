/*
 * Keeps one shared set of purchase login parameters in a static field. Callers fill a Builder
 * through setters that return the builder for chaining, then pass it to initialize, which keeps or
 * replaces the current instance by comparing host keys. Readers take instance.params directly, and
 * instance stays null until the first initialize.
 */
package com.belravel.integrations.ticketmaster;

import android.content.Context;
import android.text.TextUtils;

/**
 * Holds one process-wide set of purchase login parameters, written by TMPurchaseUrlResolver
 * before the purchase screen opens.
 */
public class YCTMPurchaseLoginAPIInitializer {
    /**
     * The field is volatile, so a thread that reads instance without taking the lock still sees
     * the reference that initialize last assigned.
     */
    public static volatile YCTMPurchaseLoginAPIInitializer instance = null;

    /**
     * The first call creates the instance; later calls replace it only when the host key differs.
     */
    public static void initialize(Builder builder) {
        synchronized (YCTMPurchaseLoginAPIInitializer.class) {
            // TextUtils.equals counts two nulls as equal, so a null host key never replaces an
            // instance whose host key is also null. The other fields, such as clientId, are not
            // compared, so a builder that differs only in them leaves the old parameters in place.
            if (instance == null || !TextUtils.equals(instance.params.hostKey, builder.hostKey)) {
                instance = new YCTMPurchaseLoginAPIInitializer(builder);
            }
        }
    }

    /**
     * The builder itself is stored, not copied, so setter calls on that builder after initialize
     * change what readers see.
     */
    public Builder params;

    private YCTMPurchaseLoginAPIInitializer(Builder params) {
        this.params = params;
    }

    public static class Builder {
        String client;
        String secret;
        String uwd;
        String teamName;
        String attraction;
        String venue;
        String apiKey;
        String redirect;
        String hostKey;
        String hostSecret;
        Context context;

        public Builder clientId(String client) {
            this.client = client;
            return this;
        }

        public Builder clientSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder uwd(String uwd) {
            this.uwd = uwd;
            return this;
        }

        public Builder teamName(String teamName) {
            this.teamName = teamName;
            return this;
        }

        public Builder attraction(String attraction) {
            this.attraction = attraction;
            return this;
        }

        public Builder venue(String venue) {
            this.venue = venue;
            return this;
        }

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder redirect(String redirect) {
            this.redirect = redirect;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder hostKey(String hostKey) {
            this.hostKey = hostKey;
            return this;
        }

        public Builder hostSecret(String hostSecret) {
            this.hostSecret = hostSecret;
            return this;
        }
    }
}
