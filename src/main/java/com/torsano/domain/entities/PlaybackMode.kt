package com.torsano.domain.entities

import androidx.annotation.Keep

@Keep
enum class PlaybackMode(
    val mode: String,
) {
    LIST("list"),
    /**
     * The serialized mode is "singleStory", not the constant's lowercase name.
     */
    SINGLE("singleStory"),
    CLIP("clip"),

    ;

    companion object {
        /** The mode whose serialized value is [mode]; throws for an unknown value. */
        fun fromString(mode: String): PlaybackMode = values().first { it.mode == mode }
    }
}
