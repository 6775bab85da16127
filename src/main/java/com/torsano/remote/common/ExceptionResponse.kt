/*
 * Error response wrapping a caught exception; toString shows its localized message, captured at
 * construction.
 */
package com.torsano.remote.common

internal data class ExceptionResponse(val exception: Exception) : ErrorResponse() {

    private val message: String? = exception.localizedMessage

    override fun toString() =
        "[${ExceptionResponse::class.java.simpleName}](message=$message)"
}
