/*
 * Read or unread state, serialized by name and also holding matching wire text.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ReadStatus(val wireName: String) {
    @SerialName("read")
    READ("read"),

    @SerialName("unread")
    UNREAD("unread")
}
