/*
 * Backs a screen that has a splash animation, a loading flag and a one-minute resend countdown,
 * and sends beacon subscription details through a use case. startCountdown restarts a 60-second
 * timer. The timer hides resend, posts the seconds left once per second and shows resend again
 * when it finishes. The subscription call only logs whether it succeeded or failed. onCleared
 * cancels the timer while it is counting down.
 */
package app.viewmodel

import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieComposition
import app.usecase2.SubscribeBeacon
import app.usecase2.UpdateSubscription
import logging.Logger2
import javax.inject.Inject
import model.BaseViewModel
import io.reactivex.observers.DisposableCompletableObserver

class SubscriptionViewModel @Inject constructor(
        private val sendSubscriptionInfo: SubscribeBeacon,
        private val setSubscription: UpdateSubscription
) : BaseViewModel() {
    var splashComposition: LottieComposition? = null

    /** Set by the activity once the start animation is ready; the splash screen then routes on. */
    val splashReady = MutableLiveData<Boolean>()

    /** Whether the activity shows its tab bar. */
    val visibility = ObservableBoolean(false)
    private var countDownTimer: CountDownTimer? = null
    var timerRunning = false
    val loading = ObservableBoolean(false)
    val resendEnabled = MutableLiveData<Boolean>(false)
    val secondsLeft = MutableLiveData<Int>()
    val showResend = MutableLiveData<Boolean>(true)

    fun sendSubscription(beaconId: String, subscription: String, key: String) {
        sendSubscriptionInfo.execute(SendSubscriptionObserver(), SubscribeBeacon.Params(beaconId, subscription, key))
    }

    fun startCountdown() {
        // Cancelling first means a second call restarts the count from 60 instead of running two
        // timers at once.
        countDownTimer?.cancel()
        showResend.postValue(false)
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                timerRunning = false
                showResend.postValue(true)
            }

            override fun onTick(millisUntilFinished: Long) {
                timerRunning = true
                // Whole seconds left, rounded down: 59,500 ms gives 59.
                secondsLeft.postValue((millisUntilFinished / 1000).toInt())
            }
        }
        countDownTimer?.start()
    }

    inner class SendSubscriptionObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            Logger2.tag("SendSubscriptionInfo").info("Success")
        }

        override fun onError(e: Throwable) {
            Logger2.tag("SendSubscriptionInfo").error(e)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The timer is cancelled only while timerRunning is true, which is after it has ticked and
        // before onFinish has run.
        if (timerRunning) {
            timerRunning = false
            countDownTimer?.cancel()
        }
    }

    override fun start() {

    }

    fun hideLoading() {
        loading.set(false)
    }

    fun showLoading() {
        loading.set(true)
    }
}
