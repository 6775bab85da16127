/*
 * One-shot retry: after interval ms it refreshes Vimeo or forces a home reload, then counts the
 * attempt.
 */
package com.daltafen.ui.viewmodel

import android.os.CountDownTimer

class RetryTimer(interval: Long, private val forceReload: Boolean, private val model: HomeModuleViewModel) :
    CountDownTimer(interval, interval) {
    override fun onTick(p0: Long) {
    }

    override fun onFinish() {
        // The Vimeo refresh runs only while retryCount is below 3, yet the count rises on every
        // finish.
        if (!forceReload && model.retryCount < 3) {
            model.refreshVimeo()
        } else if (forceReload) {
            model.loadHomeFor(dependencyChagned = true)
        }
        model.setRetryCount(model.retryCount + 1)
        model.setModuleRemoveTimer(null)
    }
}
