package com.dranotix.tickets.base;

/** Reads the value that a key stands for. */
public interface Reader<T, K> {
    T read(K key);
}
