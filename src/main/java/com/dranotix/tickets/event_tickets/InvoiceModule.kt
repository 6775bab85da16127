/*
 * Builds the view-invoice module. build stores the fragment and launcher and composes an invoice
 * deeplink from app-view flags, the web locale and an optional member id. It Base64-encodes the
 * deeplink into the team's host sso url and makes the left button launch a web intent that carries
 * the host cookie. The fragment must be stored before zeroTopMargins or buildHostUrl run, because
 * both read the lateinit field. zeroTopMargins sets the top margin to zero on the activity's
 * module container, the module header and the first button.
 */
package com.dranotix.tickets.event_tickets

import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.dranotix.tickets.R
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.CookieResolver
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.tickets.util.toBase64Encoded

class InvoiceModule : TicketsSDKModule {

    private lateinit var fragment: Fragment
    private lateinit var intentLauncher: ActivityResultLauncher<Intent>

    fun build(
        fragment: Fragment,
        intentActivityResultLauncher: ActivityResultLauncher<Intent>
    ): ModuleBase {
        this.fragment = fragment
        this.intentLauncher = intentActivityResultLauncher

        val userInfoManager = UserInfoManager.getInstance(fragment.requireContext())
        // A null or blank member id drops the parameter entirely; an id of 42 appends
        // "&memberId=42" after lang_code.
        val memberId = userInfoManager.memberId.takeIf { !it.isNullOrBlank() }
        val memberIdParam = memberId?.let { "&memberId=$it" } ?: ""
        val appPaymentHistoryParams =
            "invoice?f_appview=true&f_appview_version=6&lang_code=${
                LocaleHelper.getLocaleForWeb(fragment.requireContext())
            }${memberIdParam}"
        // Encoding keeps the inner "?" and "&" from being read as part of the outer sso url, so
        // the whole query travels as one deeplink value.
        val appPaymentHistoryParamsHashed = appPaymentHistoryParams.toBase64Encoded()
        val invoiceUrl =
            "${buildHostUrl()}/sso?deeplink=${appPaymentHistoryParamsHashed}"

        val invoiceModule = ModuleBase(fragment.requireContext())
        invoiceModule.setLeftButtonText(invoiceModule.resources.getString(R.string.tickets_view_invoice))
        zeroTopMargins(invoiceModule)
        // invoiceUrl is computed once in build, so later locale or member id changes do not reach
        // a module that is already built.
        invoiceModule.setLeftClickListener {
            intentActivityResultLauncher.launch(
                cookieResolver.openWebWithCookie(
                    invoiceModule.context,
                    TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE,
                    invoiceUrl,
                    "amsotc"
                )
            )
        }

        return invoiceModule
    }

    private fun zeroTopMargins(moduleBase: ModuleBase) {
        // Throws ClassCastException if the fragment's context is not an AppCompatActivity; the
        // container view must already be in that activity's layout.
        val activity: AppCompatActivity = fragment.context as AppCompatActivity
        val tmxModuleContainer: LinearLayout = activity.findViewById(R.id.tickets_tickets_external_module_container)
        // Only the top margin changes; left, right and bottom keep their current values.
        with((tmxModuleContainer.layoutParams as ViewGroup.MarginLayoutParams)) {
            setMargins(
                leftMargin,
                0,
                rightMargin,
                bottomMargin
            )
        }
        val headerModule: CardView = moduleBase.findViewById(R.id.tickets_module_header)
        with((headerModule.layoutParams as ViewGroup.MarginLayoutParams)) {
            setMargins(
                leftMargin,
                0,
                rightMargin,
                bottomMargin
            )
        }
        val firstButtonParams = (moduleBase.getFirstButton().layoutParams as ViewGroup.MarginLayoutParams)
        with(firstButtonParams) {
            setMargins(
                leftMargin,
                0,
                rightMargin,
                bottomMargin
            )
        }
    }

    private fun buildHostUrl(): String {
        return "${TmxGlobalConstants.HOST_AM_TICKETMASTER}${CommonUtils.getTeamName(fragment.requireContext())}"
    }

    companion object {
        /**
         * Held in the companion, so a single resolver is shared by every InvoiceModule.
         */
        private val cookieResolver = CookieResolver()
    }
}
