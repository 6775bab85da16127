package app.session;

import com.torsano.logging.LoggingService;

import dagger.internal.Factory;

public final class SessionManagerFactory implements Factory {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final SessionManagerFactory INSTANCE = new SessionManagerFactory();

    @Override
    public final Object get() {
        // LoggingService declares no abstract member; a new service logs nothing until enabled is
        // set.
        return new LoggingService() { };
    }
}
