package com.quadarix.core;

/** The display rules the solution itself defines for SDK-drawn things. */
public enum MPSolutionDisplayRule {
    POSITION_INDICATOR,
    BUILDING_OUTLINE,
    SELECTION_HIGHLIGHT
}
