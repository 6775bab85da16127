package com.dranotix.voltron.internal;

/** Turns a service response into the data that a network call hands back. */
public interface DataMapper<F, T> {
    T map(F from);
}
