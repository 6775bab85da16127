package com.melmetix.engagementsdk.core.exceptionhelpers

import com.melmetix.engagementsdk.core.services.network.Result
import java.io.IOException

/**
 * Runs a remote call and turns an exception it throws into a Result.Error that carries
 * errorMessage and the cause.
 */
suspend fun <T> safeRemoteApiCall(
    call: suspend () -> Result<T>,
    errorMessage: String = "Error Occurred"
): Result<T> = try {
    call()
} catch (e: Exception) {
    Result.Error(IOException(errorMessage, e))
}
