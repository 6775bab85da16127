package com.dranotix.purchase.internal.utils

import android.util.Log
import com.dranotix.purchase.TicketmasterPurchase

internal object ErrorUtils {

    /** Logs the error; with a debug configuration it also throws, so the mistake is seen at once. */
    fun logErrorAndCrashIfDebug(tag: String, message: String) {
        Log.e(tag, message)
        if (TicketmasterPurchase.getInstance().config.isDebug) {
            throw IllegalStateException(message)
        }
    }
}
