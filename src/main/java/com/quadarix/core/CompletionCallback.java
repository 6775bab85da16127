package com.quadarix.core;

/** Told when a download has finished, whatever its result. */
interface CompletionCallback {
    void onComplete();
}
