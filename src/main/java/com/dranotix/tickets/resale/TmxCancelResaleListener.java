package com.dranotix.tickets.resale;

/** Told how cancelling a resale posting goes. */
public interface TmxCancelResaleListener {
    void onResaleDeleteStarted();
    void onResaleDeleteSuccess(String postingId);
    void onResaleDeleteFailed();
}
