/* Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here serves. */
package com.google.firebase.remoteconfig;

/**
 * Unlike the public class, it holds no minimum fetch interval, only the timeout.
 */
public final class FirebaseRemoteConfigSettings {
    private final long fetchTimeoutInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) { fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds; }

    public long getFetchTimeoutInSeconds() { return fetchTimeoutInSeconds; }

    public static final class Builder {
        private long fetchTimeoutInSeconds = 60;

        public Builder setFetchTimeoutInSeconds(long seconds) {
            if (seconds < 0) throw new IllegalArgumentException("Fetch connection timeout has to be a non-negative number.");
            fetchTimeoutInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() { return new FirebaseRemoteConfigSettings(this); }
    }
}
