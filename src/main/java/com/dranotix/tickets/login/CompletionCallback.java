package com.dranotix.tickets.login;

/** Told once an account operation has finished, with its outcome and an optional detail. */
public interface CompletionCallback {
    void onCompletion(boolean success, String description);
}
