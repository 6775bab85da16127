/*
 * One-shot timer that fires after interval ms. It then remaps the current home modules, marks the
 * game day live and clears the model's reference to it.
 */
package com.daltafen.ui.viewmodel

import android.os.CountDownTimer
import app.data2.Resource

class LiveEndTimer(interval: Long, private val model: HomeModuleViewModel) :
    CountDownTimer(interval, interval) {
    override fun onTick(p0: Long) {
        // Empty!
    }

    override fun onFinish() {
        model.getHomeData()?.modules?.let {
            model.homeModules.postValue(Resource.success(model.mapToViewOf(it)))
        }
        model.gameDayLive.postValue(true)
        model.setLiveEndTimer(null)
    }
}
