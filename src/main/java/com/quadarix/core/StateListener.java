package com.quadarix.core;

/** Told when the SDK's synchronization state changes. */
interface StateListener {
    void onStateChanged(int newState, int oldState);
}
