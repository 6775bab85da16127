/*
 * Three enum constants, each holding a fixed string; the companion object is empty.
 */
package com.torsano.domain.entities

import androidx.annotation.Keep

@Keep
enum class SearchFrom(
    val serializedValue: String
) {
    CLIPS_PLAYER("clipsPlayer"),
    STORIES_PLAYER("storiesPlayer"),
    INSTANCE_METHOD("instanceMethod");

    companion object
}
