/*
 * Fetches member details through the authentication SDK, either for the current member or for a
 * given member id. It blocks the calling thread until the suspend call finishes and returns null
 * when the result holds no data.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMMemberInfo
import kotlinx.coroutines.runBlocking

internal class MemberInfoUpdaterWithAuthSDK: MemberDetailsUpdater {
    override fun updateMemberDetails(authenticationSDKClient: TMAuthentication): TMMemberInfo? {
        return runBlocking {
            authenticationSDKClient.fetchMemberInfo().getDataOrNull()
        }
    }

    override fun updateMemberDetailsByMemberId(
        authenticationSDKClient: TMAuthentication,
        memberId: String
    ): TMMemberInfo? {
        return runBlocking {
            authenticationSDKClient.fetchMemberInfo(memberId).getDataOrNull()
        }
    }
}
