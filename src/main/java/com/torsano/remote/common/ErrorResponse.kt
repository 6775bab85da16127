package com.torsano.remote.common

import retrofit2.Response

internal sealed class ErrorResponse : ApiResponse<Nothing>() {

    // Uses the error body when present, otherwise a summary naming this response type and the HTTP code.
    fun Response<*>.describeError(): String {
        // string() reads the error body to the end, so it can be consumed only once per response.
        val errorMessage = errorBody()?.string()
        val errorCode = code()
        return errorMessage?.takeIf { it.isNotEmpty() }
            ?: "[${this@ErrorResponse.javaClass.simpleName}-$errorCode](errorResponse=$this)"
    }
}
