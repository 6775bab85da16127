/*
 * Builds an MFA intent with chainable setters for smartQueue (default false) and
 * additionalProperties (default empty). build passes the activity, memberId and those values to
 * the SDK authentication object. It returns null when getTMAuthentication returns null.
 */
package com.dranotix.tickets.event_tickets

import android.app.Activity
import android.content.Intent
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

internal class MFAIntentBuilder constructor(
    private val activity: Activity,
    private val memberId: String,
) {

    @JvmName("build")
    fun build(): Intent? {
        return TicketsSDKSingleton.getTMAuthentication()?.createMfaIntent(
            activity,
            memberId,
            smartQueue,
            additionalProperties
        )
    }

    private var smartQueue: Boolean = false
    private var additionalProperties: Map<String, String> = mapOf()

    @JvmName("additionalProperties")
    fun additionalProperties(additionalProperties: Map<String, String>): MFAIntentBuilder {
        this.additionalProperties = additionalProperties
        return this
    }

    @JvmName("smartQueue")
    fun smartQueue(smartQueue: Boolean): MFAIntentBuilder {
        this.smartQueue = smartQueue
        return this
    }
}
