/*
 * Holds a SetEventAttendance use case for a view model whose start step does nothing; its only
 * lifecycle work is releasing that use case in onCleared.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.location.SingleEventLiveData
import app.usecase2.SetEventAttendance
import javax.inject.Inject
import model.BaseViewModel

class AttendingViewModel
    @Inject
    constructor(
        private val attending: SetEventAttendance,
    ) : BaseViewModel() {
        override fun start() {
        }

        private val attendingState = SingleEventLiveData<Boolean>()

        private val attendingResult = MutableLiveData<Resource<Any>>()

        override fun onCleared() {
            super.onCleared()
            // Runs after the superclass cleanup, so the injected use case lives exactly as long as
            // this view model.
            attending.dispose()
        }
    }
