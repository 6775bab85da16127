/*
 * No-argument failure callback that writes one info-level log line.
 */
package com.dranotix.purchase.internal.ui.ticket

import logging.Logger

internal object OpenCheckoutFailedLogger : () -> Unit {
    override fun invoke() {
        Logger.i("Purchase Fragment - Google Analytics Failed")
    }
}
