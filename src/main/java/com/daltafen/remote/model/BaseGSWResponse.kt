/*
 * Generic envelope pairing a typed response with an optional error.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

class BaseGSWResponse<T>(
    @SerializedName("response") var response: ResponseClass<T>,
    @SerializedName("error") val error: ErrorResponse? = null
) {
    /**
     * Open, nullable dataType and data pair, also reused per article in search results.
     */
    open class ResponseClass<T>(
        @SerializedName("dataType") val dataType: String? = null,
        @SerializedName("data") val data: T? = null
    )
}
