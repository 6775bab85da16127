/*
 * Enumerates close reasons, each carrying a fixed string in serializedValue that can differ from
 * the constant name, as NAV_BUTTON_TAPPED does.
 */
package com.torsano.domain.entities

import androidx.annotation.Keep

@Keep
enum class ClosedReason(
    val serializedValue: String,
) {
    CLOSE_BUTTON_TAPPED("closeButtonTapped"),
    BACK_BUTTON_TAPPED("backButtonTapped"),
    NAV_BUTTON_TAPPED("backTapped"),
    GESTURE("swipedDown"),
    GESTURE_LAST("swipedFinalStory"),
    GESTURE_FIRST("swipedFirstStory"),
    COMPLETED_LAST("completedFinalPage"),
    SKIPPED_LAST("skippedFinalPage"),

    /**
     * The semicolon ends the constant list so the companion object can follow.
     */
    ;

    companion object
}
