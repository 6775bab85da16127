package com.torsano.network2

import app.util3.ScopedCall
import com.torsano.remote.common.ApiResponse
import com.torsano.remote.common.ExceptionResponse
import com.torsano.remote.common.InvalidApiKeyResponse
import com.torsano.remote.common.NetworkErrorResponse
import com.torsano.remote.common.SuccessResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs a ScopedCall's request inside its scope and hands the outcome to the callback.
 */
internal class EnqueueApiCall<T>(
    private val call: ScopedCall<T>,
    private val callback: Callback<T>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = try {
            call.proxy.execute()
        } catch (t: Throwable) {
            callback.onFailure(call, t)
            return
        }
        callback.onResponse(call, response)
    }
}

/**
 * Executes a ScopedCall's request and returns Retrofit's response.
 */
internal class ExecuteForResponse<T>(private val call: ScopedCall<T>) {
    suspend fun execute(): Response<T> = call.proxy.execute()
}

/**
 * Executes a ScopedCall's request and wraps the outcome: a success, a rejected API key (HTTP 401),
 * any other HTTP error, or the exception that the request threw.
 */
internal class ExecuteForApiResponse(private val call: ScopedCall<Any>) {
    suspend fun execute(): ApiResponse<*> = try {
        val response = call.proxy.execute()
        when {
            response.isSuccessful -> SuccessResponse(response)
            response.code() == 401 -> InvalidApiKeyResponse(response)
            else -> NetworkErrorResponse(response)
        }
    } catch (e: Exception) {
        ExceptionResponse(e)
    }
}
