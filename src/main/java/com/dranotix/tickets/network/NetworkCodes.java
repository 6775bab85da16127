package com.dranotix.tickets.network;

/** HTTP status code classes. */
public final class NetworkCodes {
    private NetworkCodes() {
    }

    /** A 4xx status: the request itself was refused. */
    public static boolean isClientError(int statusCode) {
        return statusCode >= 400 && statusCode < 500;
    }
}
