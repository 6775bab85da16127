/*
 * Lists action kinds; each is decoded from the wire name in its SerialName, and under default Json
 * settings any other name makes decoding fail.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ActionTypeDto {
    @SerialName("web")
    WEB,
    @SerialName("externalApp")
    EXTERNAL_APP,
    @SerialName("inApp")
    IN_APP,
    @SerialName("store")
    STORE,
    @SerialName("share")
    SHARE,
    @SerialName("none")
    NONE
}
