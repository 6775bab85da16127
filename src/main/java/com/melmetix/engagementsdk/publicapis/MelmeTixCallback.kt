package com.melmetix.engagementsdk.publicapis

import com.melmetix.engagementsdk.core.services.network.Result

/**
 * Receives the answer of an SDK call: the result, or null and an error message.
 */
abstract class MelmeTixCallback<T> {
    abstract fun onResponse(result: T?, error: String?)

    internal fun processResult(result: Result<T>) {
        when (result) {
            is Result.Success -> onResponse(result.data, null)
            is Result.Error -> onResponse(null, result.exception.message)
        }
    }
}
