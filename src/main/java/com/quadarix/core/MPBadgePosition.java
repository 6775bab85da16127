package com.quadarix.core;

/** The corner of a location icon that its badge is drawn on. */
public enum MPBadgePosition {
    topLeft,
    topRight,
    bottomLeft,
    bottomRight
}
