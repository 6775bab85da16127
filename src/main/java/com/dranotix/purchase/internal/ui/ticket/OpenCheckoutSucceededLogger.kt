/*
 * Success callback that ignores its map argument and writes one info-level log line.
 */
package com.dranotix.purchase.internal.ui.ticket

import logging.Logger

internal object OpenCheckoutSucceededLogger : (Map<String, String?>) -> Unit {
    override fun invoke(it: Map<String, String?>) {
        Logger.i("Purchase Fragment - Google Analytics Succeeded")
    }
}
