/*
 * Stores two fixed timeout values. The nested builder starts from defaults, lets each one be
 * overridden, and copies them into a new instance on build.
 */
package com.quadarix.core;

/** Connection and read timeouts, in milliseconds, of the SDK's HTTP client. */
public class MPNetworkOptions {
    private final int connectionTimeout;
    private final int readTimeout;

    private MPNetworkOptions(Builder builder) {
        connectionTimeout = builder.connectionTimeout;
        readTimeout = builder.readTimeout;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public static class Builder {
        /**
         * Both timeouts default to 60,000 ms (one minute) unless a setter is called. The setters
         * accept any int without a range check.
         */
        private int connectionTimeout = 60_000;
        private int readTimeout = 60_000;

        public Builder setConnectionTimeout(int millis) {
            connectionTimeout = millis;
            return this;
        }

        public Builder setReadTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        public MPNetworkOptions build() {
            return new MPNetworkOptions(this);
        }
    }
}
