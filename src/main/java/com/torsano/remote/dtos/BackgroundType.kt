/*
 * Background kinds, serialized as lowercase names; NONE is the BackgroundDto default.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BackgroundType {
    @SerialName("image") IMAGE,
    @SerialName("video") VIDEO,
    @SerialName("none") NONE,
}
