/*
 * Pairs a story id with a page id; records with equal ids are equal.
 */
package com.torsano.domain.entities

import androidx.annotation.Keep

@Keep
data class Record(
    val storyId: String,
    val pageId: String,
)
