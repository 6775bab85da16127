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

        public Builder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public VoltronConfig build() {
            return new VoltronConfig(this);
        }
    }
}
