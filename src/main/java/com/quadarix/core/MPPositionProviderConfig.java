package com.quadarix.core;

/** The settings of one positioning provider of a solution; the lowest priority value is tried first. */
public interface MPPositionProviderConfig {
    int getPriority();
}
