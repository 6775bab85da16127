/*
 * Supplies a callback that ignores its map argument and only logs analytics success.
 */
package com.dranotix.purchase.internal.ui.ticket

import logging.Logger2

internal val analyticsSuccess: (Map<String?, String?>) -> Unit = {
    logSuccess()
}

private fun logSuccess() {
    Logger2.i("Purchase Fragment - Google Analytics Succeeded")
}
