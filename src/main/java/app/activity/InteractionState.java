/*
 * Mutable state meant to be shared by whoever receives it: two thread-safe blocking deques of
 * events, plus the current InteractionSession.
 */
package app.activity;

import com.torsano.domain.entities.InteractionSession;

import java.util.concurrent.LinkedBlockingDeque;

public final class InteractionState {

    public final LinkedBlockingDeque pendingEvents = new LinkedBlockingDeque();
    public final LinkedBlockingDeque retryEvents = new LinkedBlockingDeque();
    public InteractionSession session;

    public InteractionState() {
        // Starts at EMPTY, so session is non-null from construction.
        this.session = InteractionSession.EMPTY;
    }
}
