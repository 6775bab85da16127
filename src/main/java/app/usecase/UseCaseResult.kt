/*
 * Type checks telling whether a UseCaseResult is a Success or a Failure.
 */
package app.usecase

import com.dranotix.discoveryapi.usecase.UseCaseResult

fun <T> UseCaseResult<T>.isSuccess() = this is UseCaseResult.Success
fun <T> UseCaseResult<T>.isFailure() = this is UseCaseResult.Failure
