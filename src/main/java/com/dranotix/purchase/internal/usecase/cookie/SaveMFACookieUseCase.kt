/*
 * Hands an MFA cookie's domain and value to CookieRepository.saveMFACookie, switching to the
 * injected dispatcher through the SuspendUseCase base. An exception, other than cancellation,
 * comes back as Failure.
 */
package com.dranotix.purchase.internal.usecase.cookie

import com.dranotix.purchase.internal.usecase.SuspendUseCase
import cookies.CookieRepository
import requests.MfaCookieRequest
import kotlinx.coroutines.CoroutineDispatcher
import com.dranotix.discoveryapi.usecase.UseCaseResult

internal class SaveMFACookieUseCase(
    private val cookieRepository: CookieRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<MfaCookieRequest, Unit>(coroutineDispatcher = coroutineDispatcher) {

    /**
     * Success wraps saveMFACookie's Unit result and is reached only when that call returns
     * normally.
     */
    override suspend fun execute(request: MfaCookieRequest): UseCaseResult<Unit> =
        UseCaseResult.Success(
            cookieRepository.saveMFACookie(
            domain = request.domain,
            value = request.value
        ))
}
