package com.quadarix.core;

/** What the map hides first when location icons and labels overlap. */
public enum MPCollisionHandling {
    ALLOW_OVERLAP,
    REMOVE_LABEL_FIRST,
    REMOVE_ICON_FIRST,
    REMOVE_ICON_AND_LABEL;

    public boolean ofType(MPCollisionHandling other) {
        return this == other;
    }
}
