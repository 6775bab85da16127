/*
 * Binds a search result video into a row and keeps its player's playback state across rebinds.
 * bind sets the model, wires the binding's GSWMediaPlayer and loads the video's title, source,
 * caption track, artwork and share data with sound on. It then restores from storedConfig through
 * initPlayer or starts fresh through startPlayer. The config getter takes a snapshot of position,
 * play state, volume and mute for a caller to pass back through the setter. Tapping the container
 * opens full screen, and orientation flags from the player go to the callback given at
 * construction.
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
import com.daltafen.ui.view.custom.GSWMediaPlayer
import app.databinding.MediaPlayerDateBinding
import app.ui.holders.BaseBindingViewHolder
import app.menu.VideoSearchRowViewModel
import app.model.SearchObject
import app.binding.VideoPlayerController
import app.tickets.VideoConfig
import app.util.booleanOrFalse
import app.util.nullToZero

/**
 * Implements VideoPlayerController so a caller can pause, release or snapshot this row's player.
 * The orientation callback may be null, and then the player's flags are ignored.
 */
class VideoSearchRowHolder(private val view: View, enableScreenOrientation: ((Boolean) -> Unit)?) : BaseBindingViewHolder<VideoSearchRowViewModel>(view), VideoPlayerController {
    /**
     * Null until setMediaPlayer is called, and safe calls make every controller method a no-op
     * before then.
     */
    private var mediaPlayer: GSWMediaPlayer? = null
    /**
     * Once config has been set this is never cleared here, so later binds always restore from it.
     */
    var storedConfig: VideoConfig? = null
        private set
    /**
     * Changed only by setPlaybackEnabled; applyRow reads it to set auto play on each bind.
     */
    var autoPlay: Boolean = false
        private set
    var enableScreenOrientation: ((Boolean) -> Unit)? = enableScreenOrientation
        private set

    override val player get() = mediaPlayer

    /**
     * With no player the result is a default VideoConfig. Example: a player playing at 5000 ms
     * gives position 5000 and play flag true, and a null volume reads as 0.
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
     * Sound starts unmuted for search rows, and the media URL comes from the video's src field.
     */
    private fun applyRow(videoModuleObject: SearchObject.Video) {
        mediaPlayer?.run {
            setAutoPlay(this@VideoSearchRowHolder.autoPlay)
            setMediaTitle(videoModuleObject.title)
            setSubtitle(this, videoModuleObject.subtitle)
            setMediaUrl(this, videoModuleObject.src)
            setTextTrackUrl(this, videoModuleObject.textTrack)
            setArtwork(videoModuleObject.heroImgUrl)
            setMute(false)
            setImage(this, videoModuleObject.heroImgUrl)
            setOrientation(videoModuleObject.orientation)
            setShareInfo(this, videoModuleObject.isShareable, videoModuleObject.shareUrl)
        }
    }

    override fun startPlayer(context: Context, autoPlay: Boolean) {
        mediaPlayer?.initializePlayer(context)
    }

    /**
     * Example: an inline row with forceStop false is only paused and keeps its position. A
     * full-screen player is paused even when forceStop is true, so only a forced stop outside full
     * screen releases the player.
     */
    override fun stopPlayer(forceStop: Boolean) {
        mediaPlayer?.run {
            // The player is only released on a forced stop outside full screen
            if (!isFullScreen() && forceStop) {
                this.player?.release()
            } else {
                player?.playWhenReady = false
            }
        }
    }

    /**
     * Volume and mute are applied before initializePlayer, and the seek to the saved position is
     * done last.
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
     * A stored snapshot takes priority over a fresh start, so the row resumes at its saved
     * position.
     */
    override fun bind(item: VideoSearchRowViewModel) {
        val binding = DataBindingUtil.bind<MediaPlayerDateBinding>(view)
        binding?.run {
            setModel(item)
            setMediaPlayer(binding.mediaPlayer)
            applyRow(item.data)
            storedConfig?.run {
                initPlayer(view.context, this)
            } ?: kotlin.run {
                startPlayer(view.context, autoPlay)
            }
            binding.container.setOnClickListener { onPlayClicked(binding, it) }

            // The holder's property is read on each call, so the player reaches whatever callback
            // the holder holds at that moment.
            mediaPlayer.enableScreenOrientation = { enableScreenOrientation?.invoke(it) }
        }
    }

    /**
     * Takes effect on the next bind through applyRow, not on a player that is already bound.
     */
    override fun setPlaybackEnabled(enabled: Boolean) {
        autoPlay = enabled
    }

    fun setMediaPlayer(view: GSWMediaPlayer?) {
        mediaPlayer = view
    }

    companion object {
        private fun onPlayClicked(binding: MediaPlayerDateBinding, view: View) {
            binding.mediaPlayer.enterFullScreenLayout()
        }
    }
}
