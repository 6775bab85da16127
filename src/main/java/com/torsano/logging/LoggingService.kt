/*
 * Base logger that writes to Android's Log at the matching level, with every method returning
 * silently while enabled is false.
 */
package com.torsano.logging

import android.util.Log

abstract class LoggingService : Logger {

    companion object

    /**
     * Starts false, so nothing is written until a caller sets it true.
     */
    var enabled = false

    final override fun verbose(msg: String, tag: String) {
        if (!enabled) return
        Log.v(tag, msg)
    }

    final override fun warning(msg: String, throwable: Throwable?, tag: String) {
        if (!enabled) return
        // The throwable's toString is folded into the message text, so no stack trace is logged;
        // error passes its throwable to Log.e instead.
        Log.w(tag, if (throwable != null) "$msg: $throwable" else msg)
    }

    fun debug(msg: String, tag: String) {
        if (!enabled) return
        Log.d(tag, msg)
    }

    final override fun info(msg: String, tag: String) {
        if (!enabled) return
        Log.i(tag, msg)
    }

    final fun error(msg: String, error: Throwable, tag: String) {
        if (!enabled) return
        Log.e(tag, msg, error)
    }
}
