/*
 * Each callback names the DiscoveryEvent whose tickets are being bought. The two dismiss callbacks
 * add why the flow ended, and onCheckoutComplete adds the resulting order.
 */
package app.analytics

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.action.TMCheckoutEndReason
import com.dranotix.purchase.action.TMPurchaseMenuItem
import com.dranotix.purchase.action.TMPurchaseSubPage
import com.dranotix.purchase.action.TMTicketSelectionEndReason

/** Told by the purchase screens where the user is in ticket selection and checkout. */
interface CheckoutAnalyticsListener {

    fun onTicketSelectionStart(event: DiscoveryEvent)

    /**
     * Ticket selection and checkout report their ends with separate reason types.
     */
    fun onTicketSelectionDismiss(event: DiscoveryEvent, reason: TMTicketSelectionEndReason)

    fun onCheckoutStart(event: DiscoveryEvent)

    fun onCheckoutDismiss(event: DiscoveryEvent, reason: TMCheckoutEndReason)

    fun onCheckoutComplete(event: DiscoveryEvent, order: TMPurchaseOrder)

    fun onPurchaseSubPage(event: DiscoveryEvent, subPage: TMPurchaseSubPage)

    /**
     * Receives the purchase menu item that the user picked.
     */
    fun onPurchaseMenuItemSelected(event: DiscoveryEvent, menuItemSelected: TMPurchaseMenuItem)
}
