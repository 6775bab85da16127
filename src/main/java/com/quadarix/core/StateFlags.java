package com.quadarix.core;

/** Bit flags of the SDK's state (sources attached, position provider set, terminating...). */
final class StateFlags {
    private int flags;

    synchronized void set(int mask) { flags |= mask; }

    synchronized void clear(int mask) { flags &= ~mask; }

    synchronized boolean isSet(int mask) { return (flags & mask) == mask; }
}
