/*
 * Three data-free constants; REENTER is kept distinct from ENTER.
 */
package com.torsano.coroutines;

public enum VisibilityState {
    ENTER,
    EXIT,
    REENTER
}
