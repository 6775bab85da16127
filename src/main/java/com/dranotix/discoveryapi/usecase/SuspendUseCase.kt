/*
 * Base class for use cases that run a suspending step on an injected dispatcher and report the
 * outcome as a UseCaseResult. Subclasses implement only doExecute; callers invoke the instance
 * like a function.
 */
package com.dranotix.discoveryapi.usecase

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class SuspendUseCase<in Request, Result>(
    private val coroutineDispatcher: CoroutineDispatcher
) {
    /**
     * Runs [doExecute] on the dispatcher; any exception other than cancellation is returned as a [UseCaseResult.Failure].
     */
    suspend operator fun invoke(parameter: Request): UseCaseResult<Result> {
        return try {
            withContext(coroutineDispatcher) { doExecute(parameter) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates. This catch must
            // come before the Exception catch, because CancellationException is itself an
            // Exception and would otherwise become a Failure.
            throw e
        } catch (e: java.lang.Exception) {
            UseCaseResult.Failure(e)
        }
    }

    @Throws(RuntimeException::class)
    protected abstract suspend fun doExecute(request: Request): UseCaseResult<Result>
}
