/*
 * Request body that pairs the TM id token with the Google id token, serialized by Gson under these
 * keys.
 */
package com.dranotix.tickets.safetix

import com.google.gson.annotations.SerializedName

data class GoogleBindingData(
    @SerializedName(value = "tmIdToken") val tmIdToken: String,
    @SerializedName(value = "googleIdToken") val googleIdToken: String,
)
