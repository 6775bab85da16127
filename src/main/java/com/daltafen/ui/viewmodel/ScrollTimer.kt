/*
 * After one interval, republishes the mapped home modules and clears the model's scroll timer. It
 * also clears refreshSignal when shouldRefresh is set.
 */
package com.daltafen.ui.viewmodel

import android.os.CountDownTimer
import app.data2.Resource

class ScrollTimer(interval: Long, private val model: HomeModuleViewModel, private val shouldRefresh: Boolean) :
    CountDownTimer(interval, interval) {
    override fun onTick(p0: Long) {
        // Empty!
    }

    override fun onFinish() {
        // Nothing is posted if the home data or its modules are null.
        model.getHomeData()?.modules?.let {
            model.homeModules.postValue(Resource.success(model.mapToViewOf(it)))
        }
        model.setScrollTimer(null)
        if (shouldRefresh) {
            model.refreshSignal.clearValue()
        }
    }
}
