/*
 * Wraps an external id; by data-class equality any empty id equals ANON_USER, so isValid rejects
 * it.
 */
package com.torsano.domain.entities

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UserInput(val externalId: String) {

    fun isValid(): Boolean = this != ANON_USER

    @Keep
    companion object {
        internal val ANON_USER = UserInput("")
    }
}
