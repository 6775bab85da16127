/*
 * Wraps an ExoPlayer in a self-inflating video view that shows inline controls or a fullscreen
 * dialog. The init block inflates the controls layout and binds the views. initializePlayer then
 * builds a player with a long buffer window and the shared track selector, and prepareMedia feeds
 * it a cached progressive source, an HLS source, or a progressive source merged with a WebVTT
 * subtitle track. Fullscreen moves the single PlayerView out of mainContainer into a dialog and
 * swaps ConstraintSets; exitFullScreen moves it back and reports the position to analytics.
 * mediaUrl, textTrackUrl, mute and autoPlay are read when prepareMedia runs, so set them before
 * calling initializePlayer.
 */
package com.daltafen.ui.view.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleObserver

import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.GSWActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.util.MimeTypes
import com.dranotix.tickets.common.getActivity
import com.belravel.nba.warriors.R

import cache.MediaCache
import app.location.SingleEventLiveData
import logging.Logger2
import app.util.booleanOrFalse
import app.binding.SwipeDismissLayout

class GSWMediaPlayer : FrameLayout, LifecycleObserver {
    companion object {
        /**
         * Passed to DefaultLoadControl as the minimum buffer of 10 s; maxBufferMs of 86,400,000 ms
         * allows up to 24 hours to be buffered ahead.
         */
        private val minBufferMs = 10_000
        private val maxBufferMs = 86_400_000
        private val shortDelayMs = 1500
        private val longDelayMs = 2000

        /**
         * Shared by every instance: it holds the player while any view is fullscreen (set in
         * enterFullScreen) and is null otherwise (cleared in exitFullScreen).
         */
        private var fullScreenPlayer: ExoPlayer? = null
    }

    /**
     * When true, showPlayerView clears the container background and enterFullScreen hides the skip
     * labels; the listener also jumps to the default position on resume.
     */
    var livestreaming = false

    var player: SimpleExoPlayer? = null
    private var fullScreenDialog: Dialog? = null

    lateinit var mainContainer: FrameLayout

    private lateinit var exoRew: ImageButton
    private lateinit var exoFfwd: ImageButton
    private lateinit var exoRewText: TextView
    private lateinit var exoFfwdText: TextView
    private lateinit var exoShare: ImageButton

    private lateinit var play: ImageButton
    private lateinit var pause: ImageButton

    private lateinit var playerView: PlayerView

    private lateinit var exoSound: AppCompatCheckBox
    private lateinit var closedCaptionButton: CheckBox

    var closeListener: OnClickListener? = null

    private lateinit var videoControlsSet: ConstraintSet
    private lateinit var fullScreenControlsSet: ConstraintSet
    private var constraintContainer: ConstraintLayout? = null

    /**
     * One selector is kept for the view's lifetime, so each rebuilt player and setClosedCaptioning
     * use the same parameters, including whether the text renderer is disabled.
     */
    private val trackSelectionFactory = AdaptiveTrackSelection.Factory()
    private val trackSelector = DefaultTrackSelector(context, trackSelectionFactory)
    val closeEvent = SingleEventLiveData<Void?>()

    /**
     * Custom setters refresh the inflated controls, but only those whose findViewById lookup
     * succeeds; a null lookup skips the update.
     */
    var mediaTitle = ""
        set(value) {
            field = value
            updateShareButton()
            findViewById<TextView>(R.id.exo_title)?.text = mediaTitle
        }
    var mediaSubtitle = ""
    var mediaImageUrl = ""
    var autoPlay = true
    var mediaUrl = ""
    var textTrackUrl = ""
    var shareUrl = ""
        set(value) {
            field = value
            updateShareButton()
        }
    var shareable = false
        set(value) {
            field = value
            updateShareButton()
        }
    /**
     * Writing the checkbox with the same checked state does not fire its listener again, so
     * onExoSoundChanged setting mute cannot loop.
     */
    var mute = false
        set(value) {
            field = value
            updateShareButton()
            findViewById<CheckBox>(R.id.exo_sound)?.isChecked = !value
        }
        get() {
            return field
        }
    var fullScreen = false
    var landscape = false

    /**
     * Reset to false by initializePlayer so that showPlayerView reveals the view once per player.
     */
    var ready = false
        set(value) {
            field = value
        }

    var shareClickListener: (() -> Unit)? = null
    var enableScreenOrientation: ((enable: Boolean) -> Unit)? = null

    /**
     * There is no primary constructor, so this block runs inside each secondary constructor after
     * super(), once the property initializers above it have run; textTrackUrl is therefore still
     * empty and the caption button starts hidden.
     */
    init {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Hidden when there is no mediaUrl or sharing is off; for example, shareable true with an
     * empty mediaUrl still gives GONE.
     */
    private fun updateShareButton() {
        findViewById<AppCompatImageButton>(R.id.exo_share)?.visibility =
            if (mediaUrl.isEmpty() || !shareable) View.GONE else View.VISIBLE
    }

    /**
     * Reads go through the on-disk cache first and fall back to the network source; fetched data
     * is written back through cacheSink.
     */
    inner class CacheDataSourceFactory(context: Context) :
        DataSource.Factory {
        /**
         * The cache is evicted least-recently-used once it exceeds 5,242,880,000 bytes, which is
         * 5000 MiB.
         */
        private val evictor = LeastRecentlyUsedCacheEvictor(5_242_880_000)
        private val databaseProvider = ExoDatabaseProvider(context)
        private val cache = MediaCache.getOrCreateCache(context, evictor, databaseProvider)
        /**
         * Cache files are split into 20 MiB fragments (20,971,520 bytes) and written through a 40
         * KiB buffer.
         */
        private val cacheSink = CacheDataSink(cache, 20_971_520, 40960)
        private val fileSource = FileDataSource()
        private val upstreamFactory: DefaultDataSourceFactory

        init {
            val meter = DefaultBandwidthMeter.Builder(context).build()
            upstreamFactory = DefaultDataSourceFactory(context, meter, DefaultHttpDataSource.Factory().setUserAgent("Demo"))
        }

        /**
         * With FLAG_IGNORE_CACHE_ON_ERROR, a cache read failure makes the rest of the request
         * bypass the cache and use the upstream source.
         */
        override fun createDataSource(): DataSource {
            return CacheDataSource(
                cache,
                upstreamFactory.createDataSource(),
                fileSource,
                cacheSink,
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                null
            )
        }
    }

    /**
     * Chooses one of three source shapes. For "…/live.m3u8" the cached progressive source is
     * replaced by an uncached HLS source, and textTrackUrl is ignored. For "…/clip.mp4" with a
     * textTrackUrl, the progressive source is merged with a subtitle source. Otherwise only the
     * progressive source is returned.
     */
    private fun buildMediaSource(uri: Uri, textTrackUrl: String): MediaSource {
        val dataSourceFactory = CacheDataSourceFactory(context)
        var mediaSource: BaseMediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                MediaItem.fromUri(uri)
            )

        val playerUserAgent = "exoplayer-codelab"
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(playerUserAgent)

        // Detection is by substring anywhere in the URI string, not by file extension or MIME
        // type.
        if (uri.toString().contains("m3u8").booleanOrFalse()) {
            // Lets TS segments be decoded from non-IDR keyframes; the true flag exposes CEA-608
            // captions even when the playlist does not declare them.
            val hlsExtractor = DefaultHlsExtractorFactory(
                DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES,
                true
            )
            val dsFactory = DefaultDataSourceFactory(context, playerUserAgent)
            val hlsSource = HlsMediaSource.Factory(dsFactory)
                .setAllowChunklessPreparation(true)
                .setExtractorFactory(hlsExtractor)
                .createMediaSource(MediaItem.fromUri(uri))
            mediaSource = hlsSource
        } else if (textTrackUrl.isNotEmpty()) {
            // The sideloaded track is marked WebVTT and selected by default; whether it renders
            // still depends on setClosedCaptioning enabling the text renderer.
            val sideloadedTextTrackUri = Uri.parse(textTrackUrl)
            val textTrack = MediaItem.SubtitleConfiguration.Builder(sideloadedTextTrackUri)
                .setMimeType(MimeTypes.TEXT_VTT)
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .build()
            // C.TIME_UNSET leaves the subtitle duration unknown so that it follows the merged main
            // source.
            val textMediaSource = SingleSampleMediaSource.Factory(httpDataSourceFactory)
                .createMediaSource(textTrack, C.TIME_UNSET)
            mediaSource = MergingMediaSource(mediaSource, textMediaSource)
        }

        return mediaSource
    }

    /**
     * Playback still starts and resumes after the library's default buffered amounts; only the
     * minimum and maximum buffer are changed.
     */
    private fun createLoadControl(): DefaultLoadControl {
        val builder = DefaultLoadControl.Builder()
        builder.setBufferDurationsMs(
            minBufferMs,
            maxBufferMs,
            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
        )
        return builder.build()
    }

    /**
     * Must run after the layout is inflated, because each lateinit field comes from findViewById
     * on that layout.
     */
    private fun initViews(context: Context) {
        playerView = findViewById(R.id.playerView)
        mainContainer = findViewById(R.id.main_player_container)
        exoFfwd = findViewById(R.id.exo_ffwd)
        exoRew = findViewById(R.id.exo_rew)
        exoFfwdText = findViewById(R.id.exo_text_ffwd)
        exoRewText = findViewById(R.id.exo_text_rewind)
        play = findViewById(R.id.exo_play)
        pause = findViewById(R.id.exo_pause)
        exoSound = findViewById(R.id.exo_sound)
        exoShare = findViewById(R.id.exo_share)
        closedCaptionButton = findViewById<CheckBox>(R.id.closed_captioning_btn).also {
            it.visibility = if (textTrackUrl.isNotEmpty()) View.VISIBLE else View.GONE
            // Captions turn on only while the button is visible, so a hidden but checked button
            // cannot enable them.
            it.setOnCheckedChangeListener { _, isChecked ->
                setClosedCaptioning(it.visibility == View.VISIBLE && isChecked)
            }
        }
        // Starts with the text renderer disabled until the user checks the caption button.
        setClosedCaptioning(false)
        constraintContainer = findViewById(R.id.constraint_container)
        videoControlsSet = ConstraintSet()
        fullScreenControlsSet = ConstraintSet()
        // videoControlsSet captures the inline layout before any changes, and
        // fullScreenControlsSet comes from the fullscreen layout resource; applying one or the
        // other switches between the two control arrangements.
        videoControlsSet.clone(constraintContainer)
        fullScreenControlsSet.clone(context, R.layout.gsw_playback_control_view_fullscreen)
        // The sound checkbox is checked when audio is on, which is the inverse of mute.
        exoSound.isChecked = !mute
        findViewById<TextView>(R.id.exo_title)?.text = mediaTitle

        exoSound.setOnCheckedChangeListener { _, isChecked ->
            onExoSoundChanged(isChecked)
        }

        findViewById<ImageButton>(R.id.exo_share)?.setOnClickListener(::onShareClicked)

        findViewById<AppCompatImageButton>(R.id.exo_enter_fullscreen)?.setOnClickListener(::onFullScreenClicked)
    }

    /**
     * Applies the volume first, then mirrors the state into mute and the icon; for example,
     * unchecking gives volume 0f, mute true and the volume-off icon.
     */
    private fun GSWMediaPlayer.onExoSoundChanged(isChecked: Boolean) {
        player?.volume = if (isChecked) 1f else 0f
        mute = !isChecked
        exoSound.setButtonDrawable(if (mute) R.drawable.ic_volume_off else R.drawable.ic_volume_medium)
    }

    private fun onShareClicked(v: View) {
        shareClickListener?.invoke()
    }

    /**
     * The fullScreen guard keeps a second tap from applying the set again and re-parenting the
     * view a second time.
     */
    private fun onFullScreenClicked(v: View) {
        if (!fullScreen) {
            fullScreenControlsSet.applyTo(constraintContainer)
            enterFullScreen()
        }
    }

    /**
     * Rebuilding from the current parameters keeps every other selection setting and changes only
     * the renderer's disabled flag.
     */
    private fun setClosedCaptioning(isEnabled: Boolean) {
        // Renderer index 2 is the text renderer
        trackSelector.parameters = trackSelector.buildUponParameters()
            .setRendererDisabled(2, !isEnabled)
            .build()
    }

    /**
     * Does nothing when mediaUrl is empty, so no dialog or close listener is created and no player
     * is attached.
     */
    private fun prepareMedia() {
        if (mediaUrl.isNotEmpty()) {
            videoControlsSet.applyTo(constraintContainer)
            // A new dialog is created on each prepare. Its back handling first dismisses it via
            // super, then returns the view inline and turns screen orientation changes off.
            fullScreenDialog = object : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {
                override fun onBackPressed() {
                    super.onBackPressed()
                    exitFullScreen()
                    closeEvent.clearValue()
                    enableScreenOrientation?.invoke(false)
                }
            }

            // Both close buttons share this listener, so every way out of fullscreen goes through
            // the dialog's onBackPressed path above.
            closeListener = OnClickListener(::onCloseClicked)
            findViewById<AppCompatImageButton>(R.id.exo_close)?.setOnClickListener(closeListener)
            findViewById<AppCompatImageButton>(R.id.exo_exit_fullscreen)?.setOnClickListener(closeListener)
            playerView.setShutterBackgroundColor(0)
            playerView.z = 0f
            player?.volume = if (mute) 0f else 1f
            playerView.player = player
            playerView.player?.playWhenReady = autoPlay
            // prepare(source, true, false) resets the position to the start but keeps the player's
            // other state.
            val uri = Uri.parse(mediaUrl)
            (playerView.player as SimpleExoPlayer).prepare(
                buildMediaSource(uri, textTrackUrl),
                true,
                false
            )
            // Lets a caller that set fullScreen before initializing open straight into the
            // fullscreen layout.
            if (fullScreen) {
                enterFullScreenLayout()
            }
        }
    }

    /**
     * Routing through onBackPressed runs exitFullScreen, clearValue and the orientation callback,
     * not just a dismiss.
     */
    private fun onCloseClicked(v: View) {
        fullScreenDialog?.onBackPressed()
    }

    /**
     * Runs on the first STATE_READY after initializePlayer; later ready transitions do nothing
     * until ready is reset.
     */
    private fun showPlayerView() {
        if (!ready) {
            ready = true
            if (livestreaming) {
                mainContainer.background = ColorDrawable(Color.TRANSPARENT)
            }
            playerView.visibility = View.VISIBLE
        }
    }

    /**
     * Forces playback and full volume whatever mute and autoPlay say; exitFullScreen restores
     * both. The PlayerView is removed from its current parent first, because a View can have only
     * one parent and adding it to the dialog container would otherwise throw.
     */
    private fun enterFullScreen() {
        enableScreenOrientation?.invoke(true)

        fullScreen = true
        player?.playWhenReady = true
        player?.volume = 1f
        fullScreenPlayer = player
        // Here share visibility depends only on shareUrl, while inline it uses mediaUrl and
        // shareable through updateShareButton.
        exoShare.visibility = if (shareUrl.isEmpty()) View.GONE else View.VISIBLE
        closedCaptionButton.visibility = if (textTrackUrl.isEmpty()) View.GONE else View.VISIBLE
        setClosedCaptioning(closedCaptionButton.isChecked && closedCaptionButton.visibility == View.VISIBLE)

        if (!livestreaming) {
            exoFfwd.setImageResource(R.drawable.clockwise)
            exoRew.setImageResource(R.drawable.clockwise)
        } else {
            exoFfwdText.visibility = View.INVISIBLE
            exoRewText.visibility = View.INVISIBLE
        }

        play.setImageResource(R.drawable.play)
        pause.setImageResource(R.drawable.media_pause)
        exoSound.setButtonDrawable(
            R.drawable.ic_volume_medium
        )

        (playerView.parent as ViewGroup).removeView(playerView)
        val controlContainer = SwipeDismissLayout(
            context,
            fullScreenDialog
        )
        controlContainer.addView(playerView)
        controlContainer.background = ColorDrawable(Color.BLACK)
        fullScreenDialog?.addContentView(
            controlContainer,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        fullScreenDialog?.show()
    }

    /**
     * Releases any previous player before building a new one with the shared selector and the
     * custom buffer policy. prepareMedia runs before the listener is attached, so state changes
     * reach the listener asynchronously after this method returns.
     */
    fun initializePlayer(context: Context) {
        player?.release()
        playerView.player?.release()

        ready = false

        player = SimpleExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setLoadControl(createLoadControl())
            .build()
        prepareMedia()

        player?.addListener(object : Player.Listener {
            // Tracks the previous playWhenReady so that only a false-to-true change triggers the
            // live seek below; for example, pause then play gives false→true and one seek.
            private var lastPlayWhenReady = false

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_ENDED -> {
                        // The replay icon depends on where the view is: the inline drawable
                        // outside fullscreen, the fullscreen drawable inside it.
                        play.setImageResource(
                            if (!isFullScreen()) R.drawable.ic_gsw_replay_control_view
                            else R.drawable.replay
                        )
                    }

                    Player.STATE_READY -> {
                        showPlayerView()
                        play.setImageResource(
                            if (!isFullScreen()) R.drawable.ic_gsw_video_controls_play
                            else R.drawable.play
                        )
                    }
                }

                // For live streams, playWhenReady turning true jumps back to the
                // default position, so pausing and resuming lands at the live position, not where
                // playback stopped.
                if (playWhenReady && !lastPlayWhenReady && isLivestreaming()) {
                    player?.seekToDefaultPosition()
                }
                lastPlayWhenReady = playWhenReady
            }

            override fun onLoadingChanged(isLoading: Boolean) {}

            override fun onPositionDiscontinuity(reason: Int) {}

            override fun onRepeatModeChanged(repeatMode: Int) {}

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

            override fun onPlayerError(error: PlaybackException) {
                Logger2.tag("Media Player").error(error)
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            }
        })
    }

    /**
     * Reverses enterFullScreen: it restores playWhenReady from autoPlay and the volume from mute,
     * clears the inline skip icons with resource 0, and reapplies the inline ConstraintSet.
     */
    fun exitFullScreen() {
        fullScreen = false
        player?.playWhenReady = autoPlay
        player?.volume = if (mute) 0f else 1f
        fullScreenPlayer = null
        updateShareButton()
        exoFfwd.setImageResource(0)
        exoRew.setImageResource(0)
        play.setImageResource(R.drawable.ic_gsw_video_controls_play)
        pause.setImageResource(R.drawable.ic_gsw_video_controls_pause)
        exoSound.setButtonDrawable(
            if (mute) R.drawable.ic_volume_off else R.drawable.ic_volume_medium
        )
        videoControlsSet.applyTo(constraintContainer)

        (playerView.parent as ViewGroup).removeView(playerView)
        // After the detach above, the view goes back into mainContainer filling it, then the
        // dialog is dismissed.
        mainContainer.addView(
            playerView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        fullScreenDialog?.dismiss()

        // The view must be hosted in a GSWActivity; the cast fails for any other activity.
        val analytics = (context.getActivity() as GSWActivity).analytics

        val videoTitle = Analytics.ADOBE_PAGE_VIDEO.invoke(mediaTitle)

        // currentPosition is in milliseconds, so 93,500 becomes 93 seconds; with no player the
        // value is null and is sent as the string "null".
        val videoProgress = player?.currentPosition?.div(1000)

        analytics.trackVideoPlayback(
            videoTitle,
            videoProgress.toString()
        )
    }

    fun initialize(context: Context) {
        inflate(context, R.layout.custom_gsw_player, this)
        initViews(context)
    }

    /**
     * Applies the fullscreen constraints before re-parenting, matching what a fullscreen button
     * tap does.
     */
    fun enterFullScreenLayout() {
        fullScreenControlsSet.applyTo(constraintContainer)
        enterFullScreen()
    }

    fun isFullScreen() = fullScreen

    fun isLivestreaming() = livestreaming
}
