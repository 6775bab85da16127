/*
 * Loads a list of video modules, keeps the one with the earliest start time, and schedules a
 * countdown to that start. When the countdown finishes it requests a streaming token, and the
 * token's timestamp, token and the current clientId are appended as query parameters to the posted
 * module's url. The countdownTimer reference is cleared on finish, and both use cases are disposed
 * in onCleared.
 */
package app.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.StreamingTokenObject
import app.model.VimeoVideoModuleObject
import app.ui.TimeProvider
import app.usecase2.FetchRewardList
import app.usecase2.GetPreferences
import com.daltafen.ui.utils.parseDateTime
import javax.inject.Inject
import logging.Logger2
import model.BaseViewModel
import io.reactivex.observers.DisposableSingleObserver

class VimeoVideoModuleViewModel @Inject constructor(
        private val dateProvider: TimeProvider,
        private val getStreamingToken: GetPreferences,
        private val getVimeoVideos: FetchRewardList
) : BaseViewModel() {

    private var countdownTimer: CountDownTimer? = null
    private var countdownCount = 0
    /**
     * Read when the token arrives, not when it is requested, so it must be set before then.
     */
    var clientId = ""

    val loadingState = MutableLiveData<Resource<Boolean>>()
    val vimeoModule = MutableLiveData<VimeoVideoModuleObject>()

    private fun loadVimeoVideos() {
        loadingState.postValue(Resource.idle())
        getVimeoVideos.execute(VimeoVideoListSubscriber())
    }

    private fun fetchStreamingToken() {
        getStreamingToken.execute(StreamUrlSubscriber())
    }

    private fun handleVimeoModule(vimeoModuleObject: VimeoVideoModuleObject) {
        val startTime = parseDateTime(vimeoModuleObject.startTime)
        // Milliseconds from now to the module start; e.g. a start 30 s ahead gives 30000.
        val timeUntil = startTime.toInstant().toEpochMilli() - dateProvider.now.toInstant().toEpochMilli()
        if (timeUntil > 0) {
            startTimer(timeUntil, vimeoModuleObject.isLive)
        } else {
            // Past or current start times use a zero-length timer, so the token request follows
            // almost at once.
            startTimer(0, vimeoModuleObject.isLive)
        }
    }

    private fun startTimer(timeUntil: Long, live: Boolean) {
        countdownTimer = ModuleCountdownTimer(timeUntil).also { it.start() }
    }

    override fun onCleared() {
        super.onCleared()
        countdownTimer?.cancel()
        countdownTimer = null
        countdownCount = 0
        getStreamingToken.dispose()
        getVimeoVideos.dispose()
    }

    override fun start() {
        loadVimeoVideos()
    }

    // Requests a streaming token once the module's start time has been reached.
    private inner class ModuleCountdownTimer(count: Long) : CountDownTimer(count, count) {

        /**
         * Ticks are ignored; only onFinish does work.
         */
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            fetchStreamingToken()
            countdownCount++
            countdownTimer = null
        }
    }


    inner class VimeoVideoListSubscriber : DisposableSingleObserver<List<VimeoVideoModuleObject>>() {
        override fun onSuccess(t: List<VimeoVideoModuleObject>) {
            // minByOrNull returns null for an empty list, so nothing is posted or scheduled then.
            var streamingModule = t.minByOrNull { parseDateTime(it.startTime) }
            streamingModule?.let {
                vimeoModule.postValue(it)
                handleVimeoModule(it)
            }
            // SUCCESS carries whether any module arrived and is posted even when the list is
            // empty.
            loadingState.postValue(Resource.success(t.isNotEmpty()))
        }

        override fun onError(e: Throwable) {
            loadingState.postValue(Resource.error(e))
        }
    }

    inner class StreamUrlSubscriber : DisposableSingleObserver<StreamingTokenObject>() {
        override fun onSuccess(t: StreamingTokenObject) {
            // Builds on the url currently held, so a repeated token appends again; with no module
            // posted yet it posts null.
            vimeoModule.postValue(vimeoModule.value?.copy(url = "${vimeoModule.value?.url}?timestamp=${t.timeStamp}&clientId=$clientId&token=${t.token}"))

        }

        override fun onError(e: Throwable) {
            Logger2.getLogger("HomeModuleViewModel").logError(e)
        }
    }

}
