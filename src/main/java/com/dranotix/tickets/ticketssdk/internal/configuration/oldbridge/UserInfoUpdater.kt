package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMMemberInfo

/** Refreshes the cached member details from the account service. */
interface UserInfoUpdater {
    fun updateUserInfo(tmAuthentication: TMAuthentication): TMMemberInfo?
    fun updateUserInfoByMemberId(tmAuthentication: TMAuthentication, memberId: String): TMMemberInfo?
}
