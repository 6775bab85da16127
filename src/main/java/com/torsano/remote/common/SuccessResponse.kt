/*
 * Successful Retrofit response; data reads the body lazily, and toString forces that read.
 */
package com.torsano.remote.common

import retrofit2.Response

internal data class SuccessResponse(val response: Response<*>) : ApiResponse<Nothing>() {

    val data = lazy { response.body() }

    override fun toString() =
        "[${SuccessResponse::class.java.simpleName}]" +
            "(data=${data.value})"
}
