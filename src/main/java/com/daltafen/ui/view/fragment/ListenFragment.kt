/*
 * Plays a streaming audio option chosen in the shared WatchAndListenViewModel and shows its player
 * controls. onCreate subscribes to the view model before any view exists, so each observer
 * null-checks the views it touches, such as playButton and the card. A new stream item loads its
 * icon in iconScope and then starts the activity's media session. Play clicks go through play() to
 * the view model, and its playbackToggle result drives the media binder and the notification. The
 * volume seek bar and the system music stream are linked through the view model's visibility
 * value.
 */
package com.daltafen.ui.view.fragment

import com.daltafen.ui.utils.showConfirmDialog
import android.content.Context
import android.graphics.Outline
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.dpToPx
import com.daltafen.ui.utils.loadBitmap
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.daltafen.ui.viewmodel.WatchAndListenViewModel
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import app.databinding.WatchAndListenBinding
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.ui.inject.MediaController
import app.data3.intOrZero
import app.di5.ViewModelFactory

/**
 * Registered in initSubscribers as the activity's playback listener, so play() can also be called
 * from outside this fragment.
 */
class ListenFragment : BaseTopBarFragment(), MediaController {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to the activity, so this fragment shares the instance with anything else that asks
     * the activity for it.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[WatchAndListenViewModel::class.java]
    }

    private var playButton: ImageButton? = null

    /**
     * Set only in setupVolumeSeekBar; until then the visibility observer's volume writes are
     * skipped.
     */
    private var audioManager: AudioManager? = null

    /**
     * SupervisorJob keeps one failed icon load from cancelling the scope for later items; it is
     * cancelled in onDestroy.
     */
    private val iconScope = CoroutineScope(SupervisorJob())

    /**
     * Injection runs first because the lazy viewModel and initSubscribers in onCreate need
     * viewModelFactory.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(ListenFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        initSubscribers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding gets this fragment as its player state, so layout clicks can reach play().
        val binding = DataBindingUtil.inflate<WatchAndListenBinding>(inflater, R.layout.fragment_listen, container, false)?.apply {
            lifecycleOwner = this@ListenFragment
            setWatchAndListenViewModel(viewModel)
            setPlayerState(this@ListenFragment)
            playButton.isActivated = false
            this@ListenFragment.playButton = playButton
            controlsLayout.clipToOutline = true
            setupVolumeSeekBar(seekBar)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared so observers that outlive the view stop writing to a detached button.
        playButton = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        iconScope.cancel()
        super.onDestroy()
    }

    private fun initSubscribers() {
        gswActivity?.setMediaPlaybackListener(this)
        viewModel.run {
            watchAndListenItem.observe(this@ListenFragment) { option ->
                val streamingOption = option.data
                if (streamingOption != null) {
                    // URL throws on a malformed icon string, and that would happen inside the
                    // observer.
                    val url = URL(streamingOption.icon)
                    // Loads the icon off the main thread, then starts the media session on the main thread
                    iconScope.async {
                        url.loadBitmap()
                    }.also { deferredImage -> iconScope.launch(Dispatchers.Main) { deferredImage.await()?.let { gswActivity?.startMediaSession(streamingOption.title, streamingOption.url, it) } } }
                }
            }
            // The button's activated state follows the toggle even without a binder; play, pause
            // and the notification need mediaBinder.
            playbackToggle.observe(this@ListenFragment) { isPlaying ->
                playButton?.isActivated = isPlaying
                gswActivity?.mediaBinder?.let {
                    if (isPlaying) {
                        it.play()
                    } else {
                        it.pause()
                    }
                    gswActivity?.showMediaNotification(isPlaying)
                }
            }
            playbackUnavailableEvent.observe(this@ListenFragment) {
                requireContext().showConfirmDialog(R.string.outside_stream_area_error_header, R.string.outside_stream_area_error_message, R.string.button_okay)
            }
            // alpha scales a radius of up to 10 dp; for example 0.5 gives 5 dp before conversion
            // to pixels.
            topAlpha.observe(this@ListenFragment) { alpha ->
                val cornerRadius = dpToPx(requireContext(), alpha * 10f)
                this@ListenFragment.view?.findViewById<ConstraintLayout?>(R.id.listenCard)?.apply {
                    this.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View?, outline: Outline?) {
                            // The rectangle is cornerRadius taller than the view, so its lower
                            // rounded corners fall outside the view and only the top corners look
                            // rounded.
                            outline?.setRoundRect(
                                0, 0,
                                view?.width.intOrZero(),
                                view?.height.intOrZero() + cornerRadius,
                                cornerRadius.toFloat()
                            )
                        }
                    }
                }
            }
            // Writes with flags 0, so the system volume panel is not shown.
            visibility.observe(this@ListenFragment) {
                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, it, 0)
            }

            // The first dialog button reloads the game by gameId and the second navigates back;
            // both close the dialog.
            setErrorListener(
                viewModel.errorEvent,
                this,
                { dialogInterface, _ ->
                    viewModel.loadGame(gameId)
                    dialogInterface.dismiss()
                }, { dialogInterface, _ ->
                    gswActivity?.gswNavigator?.stepBack()
                    dialogInterface.dismiss()
                }
            )
        }
    }

    private fun setupVolumeSeekBar(seekBar: SeekBar) {
        audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A null manager makes intOrZero give a maximum of 0.
        seekBar.max = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC).intOrZero()
        // postValue delivers later on the main thread, and the visibility observer then writes
        // this value straight back to the music stream.
        viewModel.visibility.postValue(audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    /**
     * Tracked before delegating, so each click is counted even if playback cannot start.
     */
    override fun play() {
        analytics.trackButtonClick("Play")
        viewModel.onPlaybackButtonClicked()
    }

    /**
     * Shows the loading state on back press; onCloseTopBar hides it again.
     */
    override fun onBackPressed() {
        showLoading()
    }

    override fun onCloseTopBar() {
        hideLoading()
    }
}
