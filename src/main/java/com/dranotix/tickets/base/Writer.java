package com.dranotix.tickets.base;

/** Stores a value. */
public interface Writer<T> {
    void write(T value);
}
