/*
 * Wraps a failed Retrofit response; toString uses describeError's body-or-code summary.
 */
package com.torsano.remote.common

import retrofit2.Response

internal data class NetworkErrorResponse(val response: Response<*>) : ErrorResponse() {

    override fun toString() = response.describeError()
}
