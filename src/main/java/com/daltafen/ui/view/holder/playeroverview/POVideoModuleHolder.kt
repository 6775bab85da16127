/*
 * Binds a VideoModuleViewModel to a MediaPlayerBindingBase, configures the embedded GSWMediaPlayer
 * from the VideoModule, then either restores a stored VideoConfig or starts fresh playback. bind
 * must run first since it assigns player, and the player methods do nothing while player is null.
 * The owner saves state by reading config and hands it back by setting it, which stores it for
 * bind's initPlayer path. setPlaybackEnabled sets the autoPlay flag that configurePlayer and the
 * config getter read, and share taps and orientation changes go to the optional HomeEventListener.
 */
package com.daltafen.ui.view.holder.playeroverview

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
import app.binding.VideoPlayerController
import app.callback.HomeEventListener
import app.databinding.MediaPlayerBindingBase
import app.media.VideoModuleViewModel
import app.model.VideoModule
import app.tickets.VideoConfig
import app.ui.holders.BaseBindingViewHolder
import app.util.booleanOrFalse
import app.util.nullToZero
import com.daltafen.ui.view.custom.GSWMediaPlayer

class POVideoModuleHolder(private val view: View, private val callBacker: HomeEventListener?)
    : BaseBindingViewHolder<VideoModuleViewModel>(view), VideoPlayerController {

    /**
     * Assigned in bind from the binding's mediaPlayer and null until then.
     */
    override var player: GSWMediaPlayer? = null
    private var storedConfig: VideoConfig? = null
    /**
     * Set by setPlaybackEnabled and by initPlayer; configurePlayer reads it only during bind.
     */
    private var autoPlay = false

    override fun bind(item: VideoModuleViewModel) {
        DataBindingUtil.bind<MediaPlayerBindingBase>(view)?.run {
            mediaPlayer.shareClickListener = {
                share(item.view)
            }
            player = this@run.mediaPlayer
            setViewModel(item)
            configurePlayer(item.view)
            // A config stored through config restores position, volume and mute. It is never
            // cleared here, so every later bind restores it too.
            storedConfig?.apply {
                initPlayer(view.context, this)
            } ?: run {
                startPlayer(view.context, isAutoPlay())
            }

            // Tapping the container enters full screen directly, with no tracking event.
            container.setOnClickListener {
                mediaPlayer.enterFullScreenLayout()
            }

            // The orientation flag is passed straight to setRefreshEnabled.
            player?.enableScreenOrientation = { callBacker?.setRefreshEnabled(it) }
        }
    }

    /**
     * The player starts muted, autoplay follows the current flag, and share info is shown
     * according to hasShareUrl with shareUrl.
     */
    private fun configurePlayer(videoModuleObject: VideoModule) {
        player?.apply {
            this.setAutoPlay(isAutoPlay())
            this.setMediaTitle(videoModuleObject.title)
            setSubtitle(this, videoModuleObject.subtitle)
            setMediaUrl(this, videoModuleObject.url)
            setTextTrackUrl(this, videoModuleObject.textTrack)
            this.setArtwork(videoModuleObject.heroImgUrl)
            this.setMute(true)
            setImage(this, videoModuleObject.heroImgUrl)
            this.setOrientation(videoModuleObject.orientation)
            setShareInfo(this, videoModuleObject.hasShareUrl, videoModuleObject.shareUrl)
        }
    }

    override fun startPlayer(context: Context, autoPlay: Boolean) {
        player?.apply {
            initializePlayer(context)
        }
    }

    override fun stopPlayer(forceStop: Boolean) {
        player?.apply {
            // Releases when not in full screen or when forced, and pauses only a full-screen
            // player that is not forced; for example stopPlayer(false) releases an inline player
            // but merely pauses a full-screen one.
            if (!isFullScreen() || forceStop) {
                player?.release()
            } else {
                player?.playWhenReady = false
            }
        }
    }

    override fun initPlayer(context: Context, config: VideoConfig) {
        player?.apply {
            // Copies isPlaying into autoPlay, applies volume and mute, initializes the player, and
            // then seeks to the saved position.
            autoPlay = config.isPlaying
            player?.volume = config.volume
            mute = config.isMute
            initializePlayer(context)
            player?.seekTo(config.currentPosition)
        }
    }

    /**
     * A position of 0 is taken as not yet started, so isPlaying reports the autoPlay flag;
     * otherwise it is the inner player's playWhenReady, or false when that is null. For example,
     * position 12000 with playWhenReady false gives isPlaying false. With no player, a default
     * VideoConfig is returned.
     */
    override var config: VideoConfig?
        get() = player?.run {
            val currentPosition = player?.currentPosition.nullToZero().toLong()
            VideoConfig(
                    currentPosition = currentPosition,
                    isPlaying = if (currentPosition == 0L) autoPlay else player?.playWhenReady.booleanOrFalse(),
                    volume = player?.volume.nullToZero().toFloat(),
                    isMute = mute)
        } ?: VideoConfig()
        set(value) {
            // Only stores the value; it takes effect at the next bind.
            storedConfig = value
        }

    fun share(videoModuleObject: VideoModule) {
        // Passes title, subtitle, heroImgUrl, shareUrl and date, with an empty final argument.
        callBacker?.showArticle(videoModuleObject.title, videoModuleObject.subtitle, videoModuleObject.heroImgUrl, videoModuleObject.shareUrl, videoModuleObject.date, "")
    }

    /**
     * Only changes the flag; a bound player picks it up at the next bind or configurePlayer call.
     */
    override fun setPlaybackEnabled(e: Boolean) {
        autoPlay = e
    }

    fun isAutoPlay() = autoPlay
}
