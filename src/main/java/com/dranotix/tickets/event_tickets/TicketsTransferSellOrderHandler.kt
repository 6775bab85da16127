/*
 * Builds intents that open the transfer, order-details and sell pages on hostUrl in
 * TransferSellOrdersWebView, with cookies set for cookieUrl. Each method forms an https path from
 * eventId and encodedOrderId, appends the same query string, and passes the tag "SOTC" and eventId
 * along.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import com.dranotix.tickets.util.LocaleHelper

internal class TicketsTransferSellOrderHandler(
    private val hostUrl: String,
    private val cookieUrl: String
): TransferSellOrderHandler {
    override fun transfer(context: Context, eventId: String, encodedOrderId: String?): Intent {
        // A null encodedOrderId is interpolated as the text "null", so eventId 42 with no order id
        // gives .../transfer/42/null.
        var url = "https://${hostUrl}/user/events/details/transfer/${eventId}/${encodedOrderId}"
        url += buildQueryString(context)
        return TransferSellOrdersWebView.openWebWithCookie(
            context,
            cookieUrl,
            url,
            "SOTC",
            eventId
        )
    }
    override fun order(context: Context, eventId: String, encodedOrderId: String?): Intent {
        var url = "https://${hostUrl}/user/events/upcoming/details/${eventId}/${encodedOrderId}"
        url += buildQueryString(context)
        return TransferSellOrdersWebView.openWebWithCookie(
            context,
            cookieUrl,
            url,
            "SOTC",
            eventId
        )
    }

    override fun sell(context: Context, eventId: String, encodedOrderId: String?): Intent {
        var url = "https://${hostUrl}/user/events/sell/${eventId}/${encodedOrderId}"
        url += buildQueryString(context)
        return TransferSellOrdersWebView.openWebWithCookie(
            context,
            cookieUrl,
            url,
            "SOTC",
            eventId
        )
    }

    /**
     * The string starts with "?", so the paths it is appended to must carry no query of their own;
     * the language value comes from LocaleHelper for the given context.
     */
    private fun buildQueryString(context: Context): String {
        val query = "?f_app=true&" +
                "consent_categories=all&" +
                "consent_vendors=all&" +
                "client_platform=android&" +
                "language=${LocaleHelper.getLocaleForWeb(context)}"
        return query
    }
}
