/*
 * After one interval, reloads home data with dependencyChagned = false and drops the model's
 * reference to this timer.
 */
package com.daltafen.ui.viewmodel

import android.os.CountDownTimer

class RefreshTimer(interval: Long, private val model: HomeModuleViewModel) :
    CountDownTimer(interval, interval) {
    override fun onTick(p0: Long) {
        // Empty!
    }

    override fun onFinish() {
        model.loadHomeFor(dependencyChagned = false)
        model.setRefreshTimer(null)
    }
}
