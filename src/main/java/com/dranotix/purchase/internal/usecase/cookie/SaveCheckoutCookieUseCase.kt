/*
 * Hands a checkout cookie's domain and value to CookieRepository on the injected dispatcher.
 * Callers run it through SuspendUseCase.invoke, which turns a thrown exception into Failure
 * instead of propagating it.
 */
package com.dranotix.purchase.internal.usecase.cookie

import com.dranotix.purchase.internal.usecase.SuspendUseCase
import cookies.CookieRepository
import requests.CookieRequest
import kotlinx.coroutines.CoroutineDispatcher
import com.dranotix.discoveryapi.usecase.UseCaseResult

internal class SaveCheckoutCookieUseCase(
    private val cookieRepository: CookieRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<CookieRequest, Unit>(coroutineDispatcher = coroutineDispatcher) {

    /**
     * Success is built only after saveCheckoutCookie returns, so a throw from it never yields
     * Success.
     */
    override suspend fun execute(request: CookieRequest): UseCaseResult<Unit> = UseCaseResult.Success(
        cookieRepository.saveCheckoutCookie(
            domain = request.domain,
            value = request.value
        )
    )
}
