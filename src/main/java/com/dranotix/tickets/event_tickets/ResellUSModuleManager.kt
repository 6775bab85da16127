/*
 * Opens the resale web flow for an event's orders. invoke filters the order list with
 * filterByResaleElegible. If any orders remain, it shows a SelectOrdersDialogView, and picking an
 * order opens that order's sell page; otherwise it opens the general orders page. Both paths build
 * a URL from getBaseHostUrl with the ORDERS prefix and the shared mobile query string.
 * launchWebView then passes that URL and the base cookie to
 * TransferSellOrdersWebView.openWebWithCookie and starts the resulting intent through the supplied
 * launcher. The locale type is fixed at construction from configManager.isCanada.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.util.locale.WebActionPrefix
import com.dranotix.tickets.util.locale.WebLocaleType
import com.dranotix.tickets.util.locale.getBaseCookie
import com.dranotix.tickets.util.locale.getBaseHostUrl

class ResellUSModuleManager(
    private val context: Context,
    private val childFragmentManager: FragmentManager,
    private val orderDataList: ArrayList<OrderData>,
    configManager: ConfigManager,
    private val locale: String,
    private val eventId: String,
    private val intentActivityResultLauncher: ActivityResultLauncher<Intent>
) {

    /**
     * The string begins with "?", so it must follow a path that has no query string yet; the
     * locale is inserted without escaping.
     */
    private val mobileParameters: String by lazy {
        "?f_app=true" +
                "&consent_categories=all" +
                "&consent_vendors=all" +
                "&client_platform=android" +
                "&language=$locale"
    }

    private val webLocaleType = if (configManager.isCanada) WebLocaleType.FR else WebLocaleType.US

    private fun openSellOrder(orderData: OrderData) {
        // An order with no encoded id is skipped silently, and no page opens.
        orderData.order?.encodedOrderId?.let { orderId ->
            val url = "${getBaseHostUrl(context, WebActionPrefix.ORDERS, webLocaleType)}/order/$orderId/sell$mobileParameters"
            launchWebView(getBaseCookie(webLocaleType), url)
        }
    }

    operator fun invoke() {
        val ordersResellable = orderDataList.filterByResaleElegible()
        if (ordersResellable.isNotEmpty()) {
            SelectOrdersDialogView.newInstance(context, ArrayList(ordersResellable)).apply {
                show(childFragmentManager, "SelectOrdersDialogView")
                setListener(object : SelectOrdersDialogView.OrderSelectorListener {
                    override fun select(orderData: OrderData) {
                        openSellOrder(orderData)
                    }
                })
            }
        } else {
            val url = "${getBaseHostUrl(context, WebActionPrefix.ORDERS, webLocaleType)}/orders$mobileParameters"
            launchWebView(getBaseCookie(webLocaleType), url)
        }
    }

    private fun launchWebView(baseCookieUrl: String, destinationUrl: String) {
        intentActivityResultLauncher.launch(
            TransferSellOrdersWebView.openWebWithCookie(
                context,
                baseCookieUrl,
                destinationUrl,
                "SOTC",
                eventId
            )
        )
    }
}
