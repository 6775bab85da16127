package com.dranotix.purchase.internal.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.dranotix.discoveryapi.usecase.UseCaseResult

abstract class SuspendUseCase<Request, Result>(
    private val coroutineDispatcher: CoroutineDispatcher
) {
    /**
     * Any Exception from execute comes back as Failure rather than being thrown; Errors still
     * propagate.
     */
    suspend operator fun invoke(parameter: Request): UseCaseResult<Result> = try {
        withContext(context = coroutineDispatcher) {
            execute(parameter)
        }
    } catch (exception: Exception) {
        UseCaseResult.Failure(exception)
    }

    protected abstract suspend fun execute(request: Request): UseCaseResult<Result>
}
