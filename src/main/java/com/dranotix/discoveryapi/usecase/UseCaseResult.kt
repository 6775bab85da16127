/*
 * Success holds only a value; Failure holds an error plus an optional partial value.
 */
package com.dranotix.discoveryapi.usecase

sealed class UseCaseResult<T>(val value: T? = null, val error: Throwable? = null) {
    class Success<T>(value: T) : UseCaseResult<T>(value)
    class Failure<T>(throwable: Throwable, value: T? = null) : UseCaseResult<T>(value, throwable)
}
