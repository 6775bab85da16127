/*
 * Open base giving subclasses a nullable, mutable, Gson-mapped error field.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

open class BaseModalResponse {
    @SerializedName("error")
    var error: ErrorResponse? = null
}
