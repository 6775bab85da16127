package com.dranotix.tickets.base;

/** Starts a fetch and answers with its first result. */
public interface Fetcher<T> {
    T fetch();
}
