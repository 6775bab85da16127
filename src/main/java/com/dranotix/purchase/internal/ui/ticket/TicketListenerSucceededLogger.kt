/*
 * Passed to trackData as the success callback in trackPurchaseScreen; its map argument is ignored.
 */
package com.dranotix.purchase.internal.ui.ticket

import logging.Logger

internal object TicketListenerSucceededLogger: (Map<String, String?>) -> Unit {
    override fun invoke(it: Map<String, String?>) {
        Logger.i("Purchase Fragment - Google Analytics Succeeded")
    }
}
