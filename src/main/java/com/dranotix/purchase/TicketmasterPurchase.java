package com.dranotix.purchase;

import java.lang.ref.WeakReference;

/**
 * Entry point of the older purchase screens: holds the configuration that initialize sets, and the
 * host's OAuth and navigation listeners.
 */
public final class TicketmasterPurchase {

    private static TicketmasterPurchase instance;

    private final TicketmasterConfig config;
    private WeakReference<OAuthListener> oAuthListener;
    private WeakReference<UserNavigationListener> userNavigationListener;

    private TicketmasterPurchase(TicketmasterConfig config) {
        this.config = config;
    }

    public static synchronized void initialize(TicketmasterConfig config) {
        instance = new TicketmasterPurchase(config);
    }

    public static synchronized TicketmasterPurchase getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TicketmasterPurchase.initialize has not been called");
        }
        return instance;
    }

    public TicketmasterConfig getConfig() {
        return config;
    }

    /** Null unless the host asked to supply sign-in tokens itself. */
    public WeakReference<OAuthListener> getOAuthListener() {
        return oAuthListener;
    }

    public WeakReference<UserNavigationListener> getUserNavigationListener() {
        return userNavigationListener;
    }

    /** Pass null to stop supplying sign-in tokens from the host. */
    public void setOAuthListener(OAuthListener listener) {
        oAuthListener = listener == null ? null : new WeakReference<>(listener);
    }

    public void setUserNavigationListener(UserNavigationListener listener) {
        userNavigationListener = listener == null ? null : new WeakReference<>(listener);
    }
}
