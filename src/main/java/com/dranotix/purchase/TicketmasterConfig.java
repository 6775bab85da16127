/*
 * Immutable settings built through the nested Builder. Only the API key is required, and it is
 * passed to the Builder constructor. Brand name, brand colour and the debug flag are optional
 * setters that return the Builder for chaining. build copies the Builder's fields into final
 * fields, so later changes to the Builder do not affect a config already built.
 */
package com.dranotix.purchase;

import androidx.annotation.ColorInt;

/** The settings the older purchase screens run with: API key, brand and debug mode. */
public final class TicketmasterConfig {

    private final String apiKey;
    private final String brandName;
    @ColorInt
    private final int brandColor;
    private final boolean debug;

    private TicketmasterConfig(Builder builder) {
        this.apiKey = builder.apiKey;
        this.brandName = builder.brandName;
        // Left unset, brandColor is 0, which as an ARGB int is fully transparent black; brandName
        // stays null and debug stays false.
        this.brandColor = builder.brandColor;
        this.debug = builder.debug;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getBrandName() {
        return brandName;
    }

    @ColorInt
    public int getBrandColor() {
        return brandColor;
    }

    /** In debug mode configuration errors crash instead of only being logged. */
    public boolean isDebug() {
        return debug;
    }

    public static final class Builder {
        private final String apiKey;
        private String brandName;
        @ColorInt
        private int brandColor;
        private boolean debug;

        public Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder brandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder brandColor(@ColorInt int brandColor) {
            this.brandColor = brandColor;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TicketmasterConfig build() {
            return new TicketmasterConfig(this);
        }
    }
}
