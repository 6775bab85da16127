package com.dranotix.tickets.login;

/** A listener inside the SDK that is also told when every backend's login has completed. */
public interface PresenceInternalLoginListener extends PresenceLoginListener {
    void onLoginAllCompleted();
}
