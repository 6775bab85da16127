/*
 * Passed to trackData as the failure callback in trackPurchaseScreen.
 */
package com.dranotix.purchase.internal.ui.ticket

import logging.Logger

internal object TicketListenerFailedLogger: () -> Unit {
    override fun invoke() {
        Logger.i("Purchase Fragment - Google Analytics Failed")
    }
}
