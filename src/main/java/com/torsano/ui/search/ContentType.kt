/*
 * Search content filters, each carrying the string it serializes to.
 */
package com.torsano.ui.search

import androidx.annotation.Keep

@Keep
public enum class ContentType(public val serializedValue: String) {
    All("allContent"),
    CLIPS("clipsOnly"),
    STORIES("storiesOnly");

    public companion object
}
