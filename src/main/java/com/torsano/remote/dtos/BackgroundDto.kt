/*
 * Serializable background description whose defaults all yield an empty value, shared through the
 * EMPTY instance.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundDto(
    val url: String? = "",
    val playcardUrl: String = "",
    val type: BackgroundType = BackgroundType.NONE
) {
    companion object {
        val EMPTY = BackgroundDto()
    }
}
