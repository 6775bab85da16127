/*
 * Turns an ApiResponse into its body or into a thrown domain error.
 */
package com.torsano.remote.common

import com.torsano.domain.entities.Error.InvalidAPIKeyError
import com.torsano.domain.entities.Error.NetworkError
import retrofit2.HttpException

/**
 * A null body gives defaultData; the cast is unchecked, so a body of the wrong type fails later,
 * where it is used.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> ApiResponse<*>.getOrDefault(defaultData: T?): T? =
    when (this) {
        is SuccessResponse -> (data.value as T?) ?: defaultData
        is InvalidApiKeyResponse -> throw InvalidAPIKeyError(HttpException(response))
        is NetworkErrorResponse -> throw NetworkError(HttpException(response))
        is ExceptionResponse -> throw exception
    }
