/*
 * Drives SportXRLogoutRepository.Impl with a recording service and a reflective AuthRepository,
 * and checks which ID token hint and redirect reach the logout call.
 */
package com.dranotix.authenticationsdk.internal.sportxr.data

import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SportXRLogoutRepositoryTest {

    // The end-session call asks to come back to the app's own redirect, the one its sign-in sends.
    @Test
    fun logoutSendsTheSignInRedirect() {
        val sent = mutableListOf<String>()
        // The fake service appends its two arguments in call order, so one logout call leaves the
        // hint followed by the redirect.
        val service = object : SportXRLogoutRepository.Service {
            override suspend fun logout(idTokenHint: String, logoutRedirectUri: String) {
                sent += listOf(idTokenHint, logoutRedirectUri)
            }
        }
        // A dynamic proxy answers "getToken" with "id-1" and every other AuthRepository method
        // with null.
        val tokens = Proxy.newProxyInstance(AuthRepository::class.java.classLoader, arrayOf(AuthRepository::class.java)) { _, m, _ ->
            if (m.name == "getToken") "id-1" else null
        } as AuthRepository

        // "client-1" is passed but not asserted; only the token hint and the redirect scheme are
        // checked.
        runBlocking { SportXRLogoutRepository.Impl(service, tokens, "client-1", SportXR(redirectScheme = "app://login")).logout() }
        assertEquals(listOf("id-1", "app://login"), sent)
    }
}
