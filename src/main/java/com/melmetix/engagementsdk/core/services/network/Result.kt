package com.melmetix.engagementsdk.core.services.network

/**
 * The outcome of a remote call: the parsed data, or the exception that stopped it.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
