/*
 * Share method on the wire; domain mapping matches constant names, not serial names.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ShareMethodDto {
    @SerialName("shareLink")
    LINK,

    @SerialName("shareMedia")
    MEDIA;
}
