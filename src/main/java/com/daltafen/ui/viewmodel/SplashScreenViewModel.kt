/*
 * Runs the splash screen's app configuration load. start posts a loading state to splashResult,
 * then runs the RefreshWithCallbacks use case with SplashObserver, which posts success or error.
 * Analytics wraps the fetch in a trace, and onCleared disposes the use case.
 */
package com.daltafen.ui.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.data3.AppDataRepository
import app.model.AppConfig
import app.usecase2.RefreshWithCallbacks
import com.daltafen.ui.analytics.Analytics
import javax.inject.Inject
import model.BaseViewModel
import io.reactivex.observers.DisposableSingleObserver

class SplashScreenViewModel
@Inject constructor(
        val userDataRepository: AppDataRepository,
        private val appConfig: RefreshWithCallbacks,
        private val analytics: Analytics
): BaseViewModel() {

    val splashResult: MutableLiveData<Resource<Unit>> = MutableLiveData()

    val loading: ObservableBoolean = ObservableBoolean(false)

    override fun onCleared() {
        super.onCleared()
        appConfig.dispose()
    }

    override fun start() {

        // Loading is posted before execute so observers see it first. postValue may be called from
        // any thread and delivers on the main thread.
        splashResult.postValue(Resource.loading())

        // onStop always closes the trace with "Success", while SplashObserver.onError closes it
        // with "Failure".
        appConfig.execute(
                SplashObserver(),
                RefreshWithCallbacks.Params(
                        forceRefresh = false,
                        onStart = { analytics.startFetchAppConfigTrace() },
                        onStop = { analytics.stopFetchAppConfigTrace("Success") })
        )
    }

    inner class SplashObserver: DisposableSingleObserver<AppConfig>() {
        override fun onSuccess(result: AppConfig) {
            // The AppConfig result is not passed on; success carries only Unit.
            splashResult.postValue(Resource.success(Unit))
        }

        override fun onError(throwable: Throwable) {
            // The throwable is wrapped in the error Resource before the analytics trace is
            // stopped.
            splashResult.postValue(Resource.error(throwable))
            analytics.stopFetchAppConfigTrace("Failure")
        }
    }
}
