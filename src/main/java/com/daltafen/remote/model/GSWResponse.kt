/*
 * Wraps a typed payload, read from the JSON key response, alongside BaseModalResponse fields.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

class GSWResponse<T : Any> : BaseModalResponse() {
    @SerializedName("response")
    val response: T? = null
}
