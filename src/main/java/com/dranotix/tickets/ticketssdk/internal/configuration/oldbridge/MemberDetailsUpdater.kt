/*
 * Both methods may return null, so callers must handle a missing member. The second method takes
 * an explicit member id.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMMemberInfo

/** Fetches the signed-in member's details through the authentication SDK. */
internal interface MemberDetailsUpdater {
    fun updateMemberDetails(authenticationSDKClient: TMAuthentication): TMMemberInfo?
    fun updateMemberDetailsByMemberId(authenticationSDKClient: TMAuthentication, memberId: String): TMMemberInfo?
}
