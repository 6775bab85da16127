/*
 * Names the ad source: "none" decodes to NoAds and "integratingApp" decodes to IntegratingApp.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AdSourceDto {
    @SerialName("none")
    NoAds,
    @SerialName("integratingApp")
    IntegratingApp
}
