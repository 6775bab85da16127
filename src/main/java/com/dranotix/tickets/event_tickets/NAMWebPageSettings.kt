/*
 * Builds intents that open event pages in a web view with a cookie, for a fixed set of flows. The
 * team name and SSO prefix are computed once, when the object is constructed. Each
 * openWebWithCookie call then builds a deep link from an optional French-Canadian path prefix, the
 * flow action, an optional posting id and the member id. It Base64-encodes that link into the SSO
 * URL and passes it to a resolver that all instances share.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.CookieResolver
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.tickets.util.locale.WebActionPrefix
import com.dranotix.tickets.util.locale.WebLocaleType
import com.dranotix.tickets.util.locale.getBaseHostUrl
import com.dranotix.tickets.util.toBase64Encoded

class NAMWebPageSettings(private val context: Context) {

    private val teamName = CommonUtils.getTeamName(context)
    /**
     * Property initializers run in order, so teamName is already set when this line reads it.
     */
    private val ssoPrefix: String = "${getBaseHost()}/$teamName/sso?"

    fun openWebWithCookie(
        eventId: String,
        postingId: String? = null,
        flow: NAMFlow
    ): Intent {

        val memberId = UserInfoManager.getInstance(context).memberId ?: ""
        var memberParamGiven = ""
        if (memberId.isNotBlank()) {
            memberParamGiven += "&memberId=$memberId"
        }

        // With web locale "fr-CA", eventId "E1", SELL and postingId "P9", this gives
        // "fr-ca/my-events/E1?flow=sell&postingId=P9&f_appview=true&f_appview_version=6&lang_code=fr-CA".
        val deepLink =
            "${getLocalePrefix()}my-events/$eventId?flow=${appendPostingId(
                flow.action,
                postingId
            )}" +
                    "&f_appview=true&f_appview_version=6&lang_code=${
                        LocaleHelper
                            .getLocaleForWeb(context)
                    }$memberParamGiven"
        val encodedDeepLink = deepLink.toBase64Encoded()
        val amDeeplinkUrl = "${ssoPrefix}deeplink=${encodedDeepLink}"

        return cookieResolver.openWebWithCookie(
            context,
            TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE,
            amDeeplinkUrl,
            "amsotc"
        )
    }

    /**
     * The match ignores case, and every other locale gets an empty prefix.
     */
    private fun getLocalePrefix(): String {
        return if (LocaleHelper.getLocaleForWeb(
                context
            ).equals("fr-CA", ignoreCase = true)
        ) {
            "fr-ca/"
        } else {
            ""
        }
    }

    /**
     * A null postingId returns the action unchanged.
     */
    private fun appendPostingId(action: String, postingId: String?): String =
        postingId?.let { action + "&postingId=$postingId" } ?: action

    /**
     * The host is always resolved with the IOMEDIA prefix and the US locale type, whatever the
     * current locale is.
     */
    private fun getBaseHost(): String =
        getBaseHostUrl(context, WebActionPrefix.IOMEDIA, WebLocaleType.US)

    /**
     * Each action is placed as given after "flow=", including mixed case such as editListing.
     */
    enum class NAMFlow(val action: String) {

        TRANSFER("transfer"),
        SELL("sell"),
        SEAT_UPGRADE("seatupgrade"),
        EDIT_LISTING("editListing"),
        CANCEL_POSTING("cancelPosting");
    }

    companion object {

        private val cookieResolver = CookieResolver()
    }
}
