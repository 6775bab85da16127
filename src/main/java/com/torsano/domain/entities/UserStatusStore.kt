/*
 * Serializable snapshot of per-user status collections, with pollAnswerStore written under the key
 * answerStore; version defaults to 2.
 */
package com.torsano.domain.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserStatusStore(
    val version: Int = 2,
    val readPagesStore: Set<String>,
    @SerialName("answerStore")
    val pollAnswerStore: Set<String>,
    val quizAnswerStore: Map<String, String?>?,
    val viewedClipsStore: Set<String>?
) {
    /**
     * DEFAULT has every collection empty and non-null, including the two nullable stores.
     */
    companion object {
        @JvmField
        val DEFAULT = UserStatusStore(
            version = 2,
            readPagesStore = setOf(),
            pollAnswerStore = setOf(),
            quizAnswerStore = mapOf(),
            viewedClipsStore = setOf()
        )
    }
}
