package com.dranotix.purchase.internal.usecase

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.dranotix.discoveryapi.usecase.UseCaseResult

abstract class SuspendUseCase<Request, Result>(
    private val coroutineDispatcher: CoroutineDispatcher
) {
    /**
     * Any Exception from execute, other than cancellation, comes back as Failure rather than
     * being thrown; Errors and cancellation still propagate.
     */
    suspend operator fun invoke(parameter: Request): UseCaseResult<Result> = try {
        withContext(context = coroutineDispatcher) {
            execute(parameter)
        }
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (exception: Exception) {
        UseCaseResult.Failure(exception)
    }

    protected abstract suspend fun execute(request: Request): UseCaseResult<Result>
}
