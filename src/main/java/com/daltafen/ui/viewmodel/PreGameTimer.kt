/*
 * Waits one interval, then posts feedReady = true and clears the model's pre-game timer reference;
 * ticks do nothing.
 */
package com.daltafen.ui.viewmodel

import android.os.CountDownTimer

class PreGameTimer(interval: Long, private val model: HomeModuleViewModel) :
    CountDownTimer(interval, interval) {
    override fun onTick(p0: Long) {
        // Empty!
    }

    override fun onFinish() {
        model.feedReady.postValue(true)
        model.setPreGameTimer(null)
    }
}
