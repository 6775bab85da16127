/*
 * Looks up a member's device verification token through the SDK's authentication object. It can
 * either block the caller and return the token, or report asynchronously only whether a non-blank
 * token exists.
 */
package com.dranotix.tickets.mfa

import androidx.lifecycle.LifecycleCoroutineScope
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import kotlinx.coroutines.runBlocking

internal class MFATokenVerifier {

    // Blocks the calling thread until the token lookup finishes.
    fun getDVT(memberId: String): String? =
        runBlocking {
            TicketsSDKSingleton.getTMAuthentication()?.getDeviceVerificationToken(memberId)
        }

    fun verify(lifecycleScope: LifecycleCoroutineScope, memberId: String, consumer: (Boolean) -> Unit) {
        lifecycleScope.launchWhenCreated {
            val dvt = TicketsSDKSingleton.getTMAuthentication()?.getDeviceVerificationToken(memberId)
            // A missing authentication object, a null token and a blank token all report false.
            consumer.invoke(!dvt.isNullOrBlank())
        }
    }
}
