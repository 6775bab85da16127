/*
 * Converts member records from the authentication SDK into the login layer's
 * UserInfoManager.MemberInfo and related-account types. Each conversion is a stateless mapping.
 * Null strings become empty strings, and fields the source type lacks are filled with fixed empty,
 * false or null values.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.tickets.login.TmxAccountDetailsResponseBody
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.CommonUtils

internal class DetailsMapper {
    /**
     * Archtics members keep their permission flags and do-not-sell flag. The two unset string
     * slots stay empty, and a country built from countryId and name, each defaulting to empty,
     * goes in the last slot.
     */
    fun toArchticsMemberInfo(archticsMember: TMMemberInfo.ArchticsMember): UserInfoManager.MemberInfo {
        return UserInfoManager.MemberInfo(
            CommonUtils.getNameString(archticsMember.firstName ?: "", archticsMember.lastName ?: ""),
            archticsMember.firstName ?: "",
            archticsMember.lastName ?: "",
            archticsMember.email ?: "",
            archticsMember.postalCode ?: "",
            "",
            archticsMember.memberId ?: "",
            "",
            archticsMember.hmacId,
            archticsMember.canResale,
            archticsMember.canTransfer,
            archticsMember.canRender,
            archticsMember.isTouAcceptanceRequired,
            archticsMember.doNotSell,
            null,
            TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.Country(archticsMember.country?.countryId ?: "", archticsMember.country?.name ?: ""),
        )
    }

    /**
     * Host members carry preferredLang, globalUserId and hmacId but no postal code. All four
     * permission flags are false and both country slots are null.
     */
    fun toHostMemberInfo(hostMember: TMMemberInfo.HostMember): UserInfoManager.MemberInfo {
        return UserInfoManager.MemberInfo(
            CommonUtils.getNameString(hostMember.firstName ?: "", hostMember.lastName ?: ""),
            hostMember.firstName ?: "",
            hostMember.lastName ?: "",
            hostMember.email ?: "",
            "",
            hostMember.preferredLang ?: "",
            hostMember.memberId ?: "",
            hostMember.globalUserId,
            hostMember.hmacId,
            false,
            false,
            false,
            false,
            hostMember.doNotSell,
            null,
            null
        )
    }

    /**
     * Maps each related account one-to-one and keeps the order, so an empty list gives an empty
     * list.
     */
    fun toMemberRelatedAccounts(relatedAccounts: List<TMMemberInfo.MemberRelatedAccount>): List<TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount> {
        return relatedAccounts.map {
            TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount(
                it.memberId ?: "",
                it.name ?: "",
                it.isCurrent,
                it.isDefault,
            )
        }
    }

    /**
     * SportXR members supply only names, email, postal code, member id and a country string. Every
     * flag is false, and the country string goes into a host-style Country with an id of 0.
     */
    fun toSportXRMemberInfo(sportXRMember: TMMemberInfo.SportXRMember): UserInfoManager.MemberInfo {
        return UserInfoManager.MemberInfo(
            CommonUtils.getNameString(sportXRMember.firstName ?: "", sportXRMember.lastName ?: ""),
            sportXRMember.firstName ?: "",
            sportXRMember.lastName ?: "",
            sportXRMember.email ?: "",
            sportXRMember.postalCode ?: "",
            "",
            sportXRMember.memberId ?: "",
            "",
            "",
            false,
            false,
            false,
            false,
            false,
            TmxAccountDetailsResponseBody.TmxHostMemberInfo.Country(0, sportXRMember.country ?: ""),
            null
        )
    }
}
