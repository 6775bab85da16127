package com.torsano.domain.entities

import androidx.annotation.Keep

/**
 * Defines the visual style of the StorytellerListView.
 */
@Keep
enum class StorytellerListViewStyle(val value: Int) {
    /**
     * Automatically adjusts the style based on the system theme (light or dark mode).
     */
    AUTO(0),
    /**
     * Forces the StorytellerListView to use a light mode style.
     */
    LIGHT(1),
    /**
     * Forces the StorytellerListView to use a dark mode style.
     */
    DARK(2);

    /**
     * Empty companion gives a target for extension functions on
     * StorytellerListViewStyle.Companion.
     */
    companion object
}
