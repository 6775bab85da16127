/*
 * Builds a module whose left button dispatches a click event on a shared flow, and opens the
 * event's web page in a web view. build must run before openWebView or the private helpers,
 * because it sets the lateinit fragment and launcher they read. openWebView builds a deep link,
 * Base64-encodes it, appends it to a team-specific SSO URL and passes the intent from the cookie
 * resolver to the stored launcher.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.R
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.common.isDeviceConnected
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.moreticketactions.MoreTicketActionsCookieResolver
import com.dranotix.tickets.moreticketactions.MoreTicketActionsEvent
import com.dranotix.tickets.moreticketactions.MoreTicketActionsFlow
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.tickets.util.toBase64Encoded
import kotlinx.coroutines.launch

class MoreTicketActionsModule(private val eventId: String) : TicketsSDKModule {

    private lateinit var title: String
    private lateinit var fragment: Fragment
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>
    /**
     * Each module instance creates its own resolver.
     */
    private val cookieResolver = MoreTicketActionsCookieResolver()

    fun build(
        fragment: Fragment,
        intentActivityResultLauncher: ActivityResultLauncher<Intent>
    ): ModuleBase {
        this.fragment = fragment
        this.intentLauncher = intentActivityResultLauncher
        return ModuleBase(fragment.requireContext()).apply {
            title = resources.getString(R.string.tickets_more_tickets_actions)
            setLeftButtonText(title)
            // This runs after fragment is assigned above, because removeTopMargins reads
            // fragment.context.
            removeTopMargins(this)
            setLeftClickListener {
                context.isDeviceConnected {
                    // The launch is scoped to the fragment's lifecycle, so the coroutine is
                    // cancelled once that lifecycle is destroyed.
                    fragment.lifecycleScope.launch {
                        MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnMoreTicketActionsClicked)
                    }
                }
            }
        }
    }

    fun openWebView() {
        val ssoUrl = getSsoUrl()

        // A null member id becomes empty, and a blank id adds no parameter; an id of "123" appends
        // "&memberId=123" after lang_code.
        val memberId = UserInfoManager.getInstance(fragment.requireContext()).memberId ?: ""
        var memberParamGiven = ""
        if (memberId.isNotBlank()) {
            memberParamGiven += "&memberId=$memberId"
        }

        // For eventId "E1" this gives
        // "my-events/E1?flow=more-links&f_appview=true&f_appview_version=6&lang_code=<web
        // locale>", with any member parameter last.
        val deepLink = "my-events/$eventId?flow=more-links&f_appview=true&f_appview_version=6&lang_code=${
            LocaleHelper.getLocaleForWeb(fragment.requireContext())
        }$memberParamGiven"
        val encodedDeepLink = deepLink.toBase64Encoded()
        // ssoUrl already ends in "?", so deeplink becomes the first query parameter.
        val amDeeplinkUrl = "${ssoUrl}deeplink=${encodedDeepLink}"

        val intent = cookieResolver.openWebWithCookie(
            fragment.requireContext(),
            TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE,
            amDeeplinkUrl,
            "amsotc"
        )

        intentLauncher.launch(intent)
    }

    private fun getSsoUrl(): String {
        val team = CommonUtils.getTeamName(fragment.requireContext())
        // The team name is joined straight onto the host constant, and no separator is added here.
        return "${TmxGlobalConstants.HOST_AM_TICKETMASTER}$team/sso?"
    }

    /**
     * The fragment's context must be an AppCompatActivity that contains the external module
     * container, or the cast or lookup throws.
     */
    private fun removeTopMargins(moduleBase: ModuleBase) {
        ((fragment.context as AppCompatActivity).findViewById<LinearLayout>(
            R.id.tickets_tickets_external_module_container
        ).layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Only the top margin is set to zero; left, right and bottom keep their current
            // values.
            setMargins(leftMargin, 0, rightMargin, bottomMargin)
        }
        (moduleBase.findViewById<CardView>(R.id.tickets_module_header).layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(leftMargin, 0, rightMargin, bottomMargin)
        }
        (moduleBase.getFirstButton().layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(leftMargin, 0, rightMargin, bottomMargin)
        }
    }

    companion object
}
