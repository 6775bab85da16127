/*
 * Manages one ExoPlayer shared between PlayerOwner screens. play releases and recreates the player
 * through load, takes ownership, binds the view and loads media. State reaches callers through
 * StateFlows written by PlayerEventListener, while PlaybackWatcher watches the attached player for
 * buffering stalls. attachPlayerToView and loadMedia act only when exoPlayer is non-null.
 */
package app.player

import android.content.Context
import android.util.Range
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.inject.findLifecycleOwner
import app.preload.VideoPreloadService
import app.preload.VideoPreloadServiceImpl
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.PriorityTaskManager
import com.torsano.logging.LogUtils
import com.torsano.logging.LoggingService
import com.torsano.playback.PlaybackState
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One ExoPlayer is handed between owners. Owner and view are held weakly, so a destroyed screen
 * is not kept alive. The ready callback is held until it is replaced.
 */
class StorytellerPlayerImpl(
    val applicationContext: Context,
    val loggingService: LoggingService,
    val videoPreloadService: VideoPreloadService,
    val priorityTaskManager: PriorityTaskManager,
    val playbackDataSource: CacheDataSource.Factory,
    val ioScope: CoroutineScope,
) : PlayerControllerBase(), PlayerContract {

    /**
     * getScope returns the error flow, which PlaybackWatcher also writes into when a stall times
     * out.
     */
    override fun getScope(): MutableStateFlow<ErrorState?> = errorFlow

    /**
     * getBackgroundScope returns the buffering flow.
     */
    override fun getBackgroundScope(): MutableStateFlow<Boolean> = bufferingFlow

    var currentUrl: String? = null
    var useHls: Boolean = false
    /**
     * PlayerEventListener sets this after it rebuilds the player on a renderer error, and load
     * clears it, so each load allows one recovery.
     */
    var recovering = false

    var ownerRef: WeakReference<PlayerOwner> = WeakReference(null)
    var viewRef: WeakReference<StyledPlayerView> = WeakReference(null)
    var readyCallbackRef: WeakReference<(() -> Unit)?> = WeakReference(null)
    /**
     * This strong reference keeps the lambda behind readyCallbackRef reachable.
     */
    private var readyCallback: (() -> Unit)? = null
    var pendingJob: Job? = null
    var currentId: String? = null
    val playerViewRef get() = viewRef

    var exoPlayer: ExoPlayer? = null

    val playbackStateMutable = MutableStateFlow<PlaybackState>(PlaybackState.IDLE)
    val playbackStateFlow = playbackStateMutable

    val bufferingMutable = MutableStateFlow(false)
    val bufferingFlow = bufferingMutable

    val playingMutable = MutableStateFlow(false)
    val playingFlow = playingMutable

    /**
     * There is no replay and one buffered slot. Because overflow drops the oldest event, tryEmit
     * never fails, and a slow collector sees at most the latest pending event.
     */
    val eventFlowMutable = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val eventFlow = eventFlowMutable

    val errorMutable = MutableStateFlow<ErrorState?>(null)
    val errorFlow = errorMutable
    val state = errorMutable

    val playerListener = PlayerEventListener(this)
    /**
     * The watcher gets a player and scope only in attachPlayerToView.
     */
    val playerAttachedListener = PlaybackWatcher(this)

    /**
     * The given view's player is always cleared. The current view is forgotten and its video
     * surfaces unset only when the given view is the current one, so detaching a stale view leaves
     * the current one untouched.
     */
    override fun attachView(releasedPlayer: StyledPlayerView) {
        releasedPlayer.player = null

        if (viewRef.get() == releasedPlayer) {
            viewRef.clear()
            exoPlayer?.setVideoTextureView(null)
            exoPlayer?.setVideoSurfaceView(null)
        }
    }

    override fun play(
        videoUrl: String,
        owner: PlayerOwner,
        useHls: Boolean,
        styledPlayerView: StyledPlayerView,
        oldParentCallback: (ViewGroup) -> Unit,
    ) {
        // Passing the current owner means load's ownership check always passes here. So every play
        // hands the old view's parent to oldParentCallback and starts with a fresh player.
        this.load(ownerRef.get(), oldParentCallback)

        loggingService.log(
            message = "Taking ownership $owner",
            tag = "StorytellerPlayerImpl",
        )

        // The refs are set after load, because load clears both of them at its end.
        ownerRef = WeakReference(owner)
        viewRef = WeakReference(styledPlayerView)

        // The view is bound only if load left a player.
        exoPlayer?.let { player ->
            attachPlayerToView(player, styledPlayerView)
        }

        this.loadMedia(videoUrl, useHls)
    }

    override fun load(owner: PlayerOwner?, oldParentCallback: (ViewGroup) -> Unit) {
        val currentOwner = ownerRef.get()

        loggingService.log(
            message = "current owner ${ownerRef.get()} asking $owner",
            tag = "StorytellerPlayerImpl",
        )
        // A null current owner lets any caller proceed. If A owns the player and B asks, nothing
        // changes; if A asks, the player is rebuilt.
        if (currentOwner != null && currentOwner != owner) {
            LogUtils.log(
                loggingService,
                "current owner ${ownerRef.get()} but $owner asked to release",
                "StorytellerPlayerImpl",
            )
            return
        }

        val view = viewRef.get()
        if (view != null) {
            when (val playerParent = view.parent) {
                is ViewGroup -> {
                    oldParentCallback(playerParent)
                }

                else -> {
                    // A null parent also lands here. Then view.parent?.parent is null and the
                    // callback is skipped.
                    val container = view.parent?.parent
                    if (container is ViewGroup) {
                        oldParentCallback(container)
                    }
                }
            }
        }

        // These are read before release so the new player inherits them.
        val previousRepeatMode = exoPlayer?.repeatMode ?: DEFAULT_REPEAT_MODE
        val previousShouldAutoPlay = exoPlayer?.playWhenReady ?: false

        exoPlayer?.let { previousPlayer ->
            previousPlayer.stop()
            previousPlayer.removeListener(playerListener)

            viewRef.get()?.player = null

            previousPlayer.release()
            exoPlayer = null
        }

        // Clearing this re-arms one renderer-error recovery for the new player.
        recovering = false

        exoPlayer = createPlayer(
            applicationContext,
            false,
            { newPlayer ->
                // Restores the previous repeat mode and auto-play state
                newPlayer.repeatMode = previousRepeatMode
                newPlayer.playWhenReady = previousShouldAutoPlay
            },
        )

        // After this the player has no owner or view until play sets them again.
        ownerRef.clear()
        viewRef.clear()
    }

    /**
     * Returns false once the owner has been collected or load has cleared the reference.
     */
    fun isOwnedBy(owner: PlayerOwner): Boolean = ownerRef.get() == owner

    /** Called once the first frame of the current media is drawn. */
    fun setListener(onReady: () -> Unit) {
        readyCallback = onReady
        readyCallbackRef = WeakReference(onReady)
    }

    /**
     * The stall watcher is bound only when the view's context yields a lifecycle owner, and its
     * timer runs in that lifecycleScope. Removing before adding keeps the watcher registered at
     * most once.
     */
    fun attachPlayerToView(player: ExoPlayer, styledPlayerView: StyledPlayerView) {
        val owner = styledPlayerView.context.findLifecycleOwner()

        owner?.lifecycleScope?.let { lifecycleScope ->
            playerAttachedListener.update(player, lifecycleScope)
            player.removeListener(playerAttachedListener)
            player.addListener(playerAttachedListener)
        }

        styledPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        styledPlayerView.player = player
        styledPlayerView.setErrorMessageProvider(null)
        styledPlayerView.setKeepContentOnPlayerReset(true)
    }

    /**
     * The URL and HLS flag are saved so error recovery can reload the same media. The source is
     * built even when exoPlayer is null, but it is set and prepared only on an existing player.
     */
    fun loadMedia(videoUrl: String, useHls: Boolean) {
        currentUrl = videoUrl
        this.useHls = useHls

        // Throws ClassCastException unless the service is a VideoPreloadServiceImpl.
        val mediaSource = if (useHls) {
            (videoPreloadService as VideoPreloadServiceImpl).preloadHlsVideo(videoUrl)
        } else {
            (videoPreloadService as VideoPreloadServiceImpl).preloadDashVideo(videoUrl)
        }

        exoPlayer?.let { player ->
            player.setMediaSource(mediaSource)
            player.prepare()
        }
    }

    fun createPlayer(
        context: Context,
        onlyAccelerated: Boolean,
        config: (ExoPlayer) -> Unit,
    ): ExoPlayer {
        val renderers = DefaultRenderersFactory(context)
        // Each decoder query goes through getDecoderInfos with this call's onlyAccelerated: false
        // from load and true from error recovery.
        renderers.setMediaCodecSelector { mimeType, secureDecoderRequired, tunnelingRequired ->
            getDecoderInfos(onlyAccelerated, mimeType, secureDecoderRequired, tunnelingRequired)
        }

        // Media loads go through the given cache data source factory.
        val bandwidthController = DefaultMediaSourceFactory(context)
            .setDataSourceFactory(playbackDataSource)

        val newPlayer = ExoPlayer.Builder(context)
            .setRenderersFactory(renderers)
            .setLoadControl(DefaultLoadControl())
            .setTrackSelector(DefaultTrackSelector(context))
            .setMediaSourceFactory(bandwidthController)
            .setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            .setPriorityTaskManager(priorityTaskManager)
            .build()

        // playerListener is registered before config runs, so it is in place for the settings
        // config applies.
        newPlayer.addListener(playerListener)

        config.invoke(newPlayer)

        return newPlayer
    }

    companion object {
        @Throws(MediaCodecUtil.DecoderQueryException::class)
        fun getDecoderInfos(
            onlyAccelerated: Boolean,
            mimeType: String,
            secureDecoderRequired: Boolean,
            tunnelingRequired: Boolean,
        ): List<MediaCodecInfo> {
            // A DecoderQueryException from the default selector propagates to the caller.
            val allDecoders = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, secureDecoderRequired, tunnelingRequired)

            val filteredDecoders = mutableListOf<MediaCodecInfo>()

            // The default order is kept. With onlyAccelerated false every decoder stays, and with
            // true only hardware-accelerated ones remain, which may leave the list empty.
            allDecoders.forEach { decoderInfo ->
                if (onlyAccelerated.not() || decoderInfo.hardwareAccelerated) {
                    filteredDecoders.add(decoderInfo)
                }
            }

            return filteredDecoders
        }

        /**
         * Both ends count: 4000 and 4999 give true, 3999 and 5000 give false.
         */
        fun isRendererCodeError(errorCode: Int): Boolean = Range(4000, 4999).contains(errorCode)

        private const val DEFAULT_REPEAT_MODE = 0
    }
}
