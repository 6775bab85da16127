/*
 * Supplies a no-argument callback that only logs that analytics tracking failed.
 */
package com.dranotix.purchase.internal.ui.ticket

import logging.Logger2

internal val analyticsFailure: () -> Unit = {
    logFailure()
}

private fun logFailure() {
    Logger2.i("Purchase Fragment - Google Analytics Failed")
}
