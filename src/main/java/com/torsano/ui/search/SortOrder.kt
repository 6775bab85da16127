/*
 * Search sort options, each carrying the field name it serializes to.
 */
package com.torsano.ui.search

import androidx.annotation.Keep

@Keep
public enum class SortOrder(public val serializedValue: String) {
    RELEVANCE("relevance"),
    DATE("published"),
    LIKES("likeCount"),
    SHARES("shareCount");

    public companion object
}
