/*
 * One device record that Gson maps from JSON.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Two JSON keys contain spaces, "marketing name" and "retail branding", so the annotations map
 * them to camel-case properties.
 */
data class DeviceResponse(
        @SerializedName("device")
        var device: String,
        @SerializedName("marketing name")
        var marketingName: String,
        @SerializedName("model")
        var model: String,
        @SerializedName("retail branding")
        var retailBranding: String
)
