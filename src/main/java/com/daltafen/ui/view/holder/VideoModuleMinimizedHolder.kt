/*
 * Shows a muted video module in a list row and keeps its player's playback state across rebinds.
 * bind wires the row's GSWMediaPlayer from the data binding and pushes the module's title, media,
 * caption track, artwork and share data onto it. It then either restores from storedConfig through
 * initPlayer or starts fresh through startPlayer. The config getter takes a snapshot of position,
 * play state, volume and mute, which a caller can hand back through the setter. setPlaybackEnabled
 * sets the auto play flag applied on the next bind, and tapping the row opens the player's
 * full-screen layout.
 */
package com.daltafen.ui.view.holder

import app.binding.setTextTrackUrl
import app.binding.setSubtitle
import app.binding.setShareInfo
import app.binding.setOrientation
import app.binding.setMute
import app.binding.setMediaUrl
import app.binding.setMediaTitle
import app.binding.setImage
import app.binding.setAutoPlay
import app.binding.setArtwork
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import app.callback.HomeEventListener
import com.daltafen.ui.view.custom.GSWMediaPlayer
import app.databinding.ItemVideoModuleMinimizedBinding
import app.ui.holders.BaseBindingViewHolder
import app.media.VideoModuleViewModel
import app.model.VideoModule
import app.binding.VideoPlayerController
import app.tickets.VideoConfig
import app.util.booleanOrFalse
import app.util.nullToZero

/**
 * Implements VideoPlayerController so a caller can pause, release or snapshot this row's player
 * without knowing the row type. moduleCallBacker may be null, and then sharing and refresh
 * toggling do nothing.
 */
class VideoModuleMinimizedHolder(private val view: View, private val moduleCallBacker: HomeEventListener?) : BaseBindingViewHolder<VideoModuleViewModel>(view), VideoPlayerController {
    /**
     * Null until setMediaPlayer is called, and every use goes through a safe call, so the
     * controller methods do nothing before that.
     */
    private var mediaPlayer: GSWMediaPlayer? = null
    /**
     * Set only through config and never cleared here, so every later bind restores the player
     * from this snapshot instead of starting fresh.
     */
    var storedConfig: VideoConfig? = null
        private set
    /**
     * Changed only by setPlaybackEnabled; applyModule reads it to set the player's auto play on
     * each bind.
     */
    var autoPlay: Boolean = false
        private set

    override val player get() = mediaPlayer

    /**
     * With no player the result is a default VideoConfig. Example: a player paused at 12000 ms
     * with playWhenReady false gives position 12000 and play flag false. A missing inner player
     * reads as position 0 and volume 0.
     */
    override var config: VideoConfig?
        get() = mediaPlayer?.run {
            val playing = player?.currentPosition.nullToZero().toLong()
            // A player that has not started yet keeps its configured auto play flag
            val autoPlay = if (playing == 0L) autoPlay else  player?.playWhenReady.booleanOrFalse()
            VideoConfig(playing, autoPlay, player?.volume.nullToZero().toFloat(), mute)
        } ?: VideoConfig()
        set(value) {
            storedConfig = value
        }

    /**
     * bind calls this before initPlayer or startPlayer, so the media and flags are in place when
     * the player is initialised. Mute is always forced on for this row.
     */
    private fun applyModule(videoModuleObject: VideoModule) {
        mediaPlayer?.run {
            setAutoPlay(this@VideoModuleMinimizedHolder.autoPlay)
            setMediaTitle(videoModuleObject.title)
            setSubtitle(this, videoModuleObject.subtitle)
            setMediaUrl(this, videoModuleObject.url)
            setTextTrackUrl(this, videoModuleObject.textTrack)
            setArtwork(videoModuleObject.heroImgUrl)
            setMute(true)
            setImage(this, videoModuleObject.heroImgUrl)
            setOrientation(videoModuleObject.orientation)
            setShareInfo(this, videoModuleObject.hasShareUrl, videoModuleObject.shareUrl)
        }
    }

    override fun startPlayer(context: Context, autoPlay: Boolean) {
        mediaPlayer?.initializePlayer(context)
    }

    /**
     * Restores a snapshot. Volume and mute are set before initializePlayer, and the seek to the
     * saved position is done last, after initialisation.
     */
    override fun initPlayer(context: Context, config: VideoConfig) {
        mediaPlayer?.run {
            autoPlay = config.isPlaying
            player?.volume = config.volume
            mute = config.isMute
            initializePlayer(context)
            player?.seekTo(config.currentPosition)
        }
    }

    /**
     * Example: in full screen with forceStop false, playWhenReady becomes false and the player
     * keeps its position. In every other case, including an inline row with forceStop false, the
     * inner player is released.
     */
    override fun stopPlayer(forceStop: Boolean) {
        mediaPlayer?.run {
            // A full-screen player is only paused unless the stop is forced
            if (isFullScreen() && !forceStop) {
                this.player?.playWhenReady = false
             } else {
                this.player?.release()
            }
        }
    }

    /**
     * Each bind redoes the player setup, and when a stored snapshot exists, playback resumes at
     * its saved position instead of from the start.
     */
    override fun bind(item: VideoModuleViewModel) {
        val binding = DataBindingUtil.bind<ItemVideoModuleMinimizedBinding>(view)
        binding?.run {
            setMediaPlayer(this.mediaPlayer)
            // The lambda captures this item, so a recycled holder shares whichever item it was
            // last bound to.
            mediaPlayer.shareClickListener = {
                share(item.view)
            }
            setViewModel(item)
            applyModule(item.view)
            storedConfig?.run {
                initPlayer(view.context, this)
            } ?: kotlin.run {
                startPlayer(view.context, autoPlay)
            }
            binding.rootLayout.setOnClickListener { onPlayClicked(binding, it) }
            // Forwards each flag the player reports to setRefreshEnabled; with no listener the
            // flag is dropped.
            mediaPlayer.enableScreenOrientation = { moduleCallBacker?.setRefreshEnabled(enabled = it) }
        }
    }

    fun share(videoModuleObject: VideoModule){
        // Sends the module's own title, subtitle, image, share URL and date; nothing is sent when
        // moduleCallBacker is null.
        moduleCallBacker?.showArticle(videoModuleObject.title,   videoModuleObject.subtitle, videoModuleObject.heroImgUrl, videoModuleObject.shareUrl, videoModuleObject.date, "")
    }

    /**
     * Takes effect on the next bind through applyModule; a player that is already bound keeps its
     * current setting.
     */
    override fun setPlaybackEnabled(enabled: Boolean) {
        autoPlay = enabled
    }

    fun setMediaPlayer(view: GSWMediaPlayer?) {
        mediaPlayer = view
    }

    companion object {
        private fun onPlayClicked(binding: ItemVideoModuleMinimizedBinding, view: View) {
            binding.mediaPlayer.enterFullScreenLayout()
        }
    }
}
