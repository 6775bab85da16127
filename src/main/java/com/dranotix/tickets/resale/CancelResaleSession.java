/*
 * Gives callers a small front for one cancel-resale flow. It creates the handler and forwards the
 * clear, delete and listener calls to it. It also keeps the host and Archtics tokens from the
 * bundle, which the handler uses when it has no context.
 */
package com.dranotix.tickets.resale;

import android.content.Context;
import android.os.Bundle;

class CancelResaleSession {
    /**
     * Bundle key whose value names the stored list of tickets to cancel.
     */
    static final String TMX_CANCEL_RESALE_BUNDLE_KEY = "cancelled_event_ticket";

    private CancelResaleHandler handler;

    private String archticsAccessToken;
    private String hostAccessToken;

    /**
     * The tokens are assigned after the handler is built. This ordering is safe because the
     * handler reads them only when a request asks for headers. A null bundle leaves both tokens
     * null.
     */
    CancelResaleSession(Context context, Bundle bundle) {
        handler = new CancelResaleHandler(context, this, bundle);

        if (bundle != null) {
            hostAccessToken = bundle.getString("host_access_token");
            archticsAccessToken = bundle.getString("archtics_access_token");
        }
    }

    void clearState() {
        this.handler.clearState();
    }

    void deleteResale() {
        this.handler.deleteResale();
    }

    String getArchticsAccessToken() {
        return archticsAccessToken;
    }

    String getHostAccessToken() {
        return hostAccessToken;
    }

    void setListener(final TmxCancelResaleListener listener) {
        this.handler.setListener(listener);
    }
}
