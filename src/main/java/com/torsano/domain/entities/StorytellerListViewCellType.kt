package com.torsano.domain.entities

import androidx.annotation.Keep

@Keep
/**
 * Defines the style of thumbnail to display in the list.
 */
enum class StorytellerListViewCellType(val value: Int) {
    ROUND(0),
    SQUARE(1);

    @Keep
    companion object {
        /**
         * Unknown values fall back to SQUARE, so 0 gives ROUND, 1 or 5 give SQUARE.
         */
        operator fun invoke(findValue: Int): StorytellerListViewCellType {
            return values().firstOrNull { it.value == findValue } ?: SQUARE
        }
    }
}
