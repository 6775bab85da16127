/*
 * Masks a member's email and member id for display. getMaskedMemberInfoIfNeeds runs the two
 * maskers only when CommonUtils reports neither app flavour, and it writes the masked values back
 * into the same MemberInfo object it returns.
 */
package com.dranotix.tickets.util

import android.content.Context
import com.dranotix.tickets.login.UserInfoManager

object MaskUtil {

    fun getMaskedMemberInfoIfNeeds(
        context: Context,
        memberInfo: UserInfoManager.MemberInfo,
    ): UserInfoManager.MemberInfo {
        val isTmApp = CommonUtils.checkIfTmApp(context)
        val isLnApp = CommonUtils.checkIfLnApp(context)
        if (!isTmApp && !isLnApp) {
            val email = memberInfo.email
            val localId = memberInfo.localId
            val maskedEmail = maskEmailAddress(email = email)
            val maskedMemberId = maskMemberId(memberId = localId)
            // Mutates the caller's MemberInfo in place rather than copying it.
            memberInfo.email = maskedEmail
            memberInfo.localId = maskedMemberId
        }
        return memberInfo
    }

    fun maskEmailAddress(email: String): String {
        val parts = email.split("@")
        if (parts.size != 2) return ""  // Invalid email format

        val localPart = parts[0]  // Before @
        val domainPart = parts[1] // After @

        if (localPart.isEmpty() || domainPart.isEmpty()) return ""

        val maskedLocalPart = when {
            localPart.length < 2 -> "*@$domainPart"
            2 <= localPart.length && localPart.length < 6 -> {
                "${localPart.first()}***${localPart.last()}@$domainPart"
            }

            else -> "${localPart.substring(0, 3)}***${
                localPart.substring(localPart.length - 3)
            }@$domainPart"
        }

        return maskedLocalPart
    }


    /**
     * Length decides the form. Under 2 always gives "****1"; "1234" gives "****34"; "12345" gives
     * "****2345".
     */
    fun maskMemberId(memberId: String): String {
        return when {
            memberId.length < 2 -> "****1"
            memberId.length <= 4 -> "****${memberId.substring(memberId.length - 2)}"
            memberId.length < 8 -> "****${memberId.substring(memberId.length - 4)}"
            // Only for ids of eight or more characters, "abc.def.ghi" becomes "****.def.****"
            // because the text before the first dot and after the last dot is replaced.
            memberId.contains('.') -> {
                memberId.replaceBefore('.', "****")
                    .replaceAfterLast('.', "****")
            }

            else -> {
                // Without a dot, "12345678" becomes "1234****5678".
                val start = memberId.substring(0, 4)
                val end = memberId.substring(memberId.length - 4)
                "$start****$end"
            }
        }
    }
}
