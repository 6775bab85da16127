/*
 * Builds a deprecated configuration object through its Builder. The Builder's setters fill the API
 * key, subdomain, version and SSO signing key, and each returns the builder so calls can be
 * chained. Of these values, the built ExperienceConfiguration keeps only the SSO signing key.
 */
package com.dranotix.tickets;

import android.text.TextUtils;

@Deprecated
public class ExperienceConfiguration {
    private String ssoSigningKey;

    @Deprecated
    private ExperienceConfiguration(Builder builder) {
        if ((TextUtils.isEmpty(builder.apiKey) || TextUtils.isEmpty(builder.apiSubdomain) || TextUtils.isEmpty(builder.apiVersion))
                && (TextUtils.isEmpty(builder.apiKey) || TextUtils.isEmpty(builder.apiSubdomain))) {
            TextUtils.isEmpty(builder.apiKey);
        }
        // The key, subdomain and version stay on the builder; only the signing key is kept here.
        this.ssoSigningKey = builder.ssoSigningKey;
    }

    @Deprecated
    public static class Builder {
        private String apiKey;
        private String apiSubdomain;
        private String apiVersion;
        private String ssoSigningKey;

        /**
         * The arguments are not stored, so every field stays null until its setter is called.
         */
        @Deprecated
        public Builder(String apiKey, String apiSubdomain, String apiVersion, String ssoSigningKey) {
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setApiSubdomain(String apiSubdomain) {
            this.apiSubdomain = apiSubdomain;
            return this;
        }

        public Builder setApiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public Builder setSsoSigningKey(String ssoSigningKey) {
            this.ssoSigningKey = ssoSigningKey;
            return this;
        }

        public ExperienceConfiguration build() {
            return new ExperienceConfiguration(this);
        }
    }
}
