package com.quadarix.core;

/** Receives the round-trip time of a request in milliseconds. */
interface LatencyCallback {
    void onLatency(int latencyMillis);
}
