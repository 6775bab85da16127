package com.dranotix.voltron;

/** The settings that Voltron.with starts the units with. */
public final class VoltronConfig {

    private final boolean loggingEnabled;

    private VoltronConfig(Builder builder) {
        this.loggingEnabled = builder.loggingEnabled;
    }

    /** With logging on, the network clients log whole requests and responses. */
    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public static final class Builder {
        private boolean loggingEnabled;
        private boolean threadPoolEnabled;
        private boolean strictModeEnabled;

        public Builder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public Builder setThreadPoolEnabled(boolean threadPoolEnabled) {
            this.threadPoolEnabled = threadPoolEnabled;
            return this;
        }

        public Builder setStrictModeEnabled(boolean strictModeEnabled) {
            this.strictModeEnabled = strictModeEnabled;
            return this;
        }

        public VoltronConfig build() {
            return new VoltronConfig(this);
        }
    }
}
