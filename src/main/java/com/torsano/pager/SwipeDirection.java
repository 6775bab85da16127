/*
 * Four data-free swipe directions; the downward one is named BOTTOM.
 */
package com.torsano.pager;

public enum SwipeDirection {
    LEFT,
    RIGHT,
    UP,
    BOTTOM
}
