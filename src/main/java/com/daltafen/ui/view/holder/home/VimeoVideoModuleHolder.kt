/*
 * Binds a Vimeo module view model to an AbstractMediaPlayerCardBinding, fills the embedded player
 * with title, subtitle, URL, artwork and share info, and starts it once the stream URL carries a
 * token. bind must run first because it assigns player, and the player methods do nothing while
 * player is null. The VideoPlayerController methods let the owner pause or release the player,
 * restore a saved position and volume through initPlayer, and read its current state back through
 * config. Share and full-screen taps are reported to the HomeEventListener, which may be null.
 */
package com.daltafen.ui.view.holder.home

import app.binding.setSubtitle
import app.binding.setShareInfo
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
import app.databinding.AbstractMediaPlayerCardBinding
import app.media.VimeoVideoViewModel
import app.model.VimeoVideoModuleObject
import app.tickets.VideoConfig
import app.ui.holders.BaseBindingViewHolder
import app.util.nullToZero

/**
 * Home module holder that plays a live Vimeo stream in a GSWMediaPlayer.
 */
class VimeoVideoModuleHolder(
        private val view: View,
        private val callBacker: HomeEventListener?
) : BaseBindingViewHolder<VimeoVideoViewModel>(view), VideoPlayerController {
    /**
     * Assigned in bind from the binding's mediaPlayer and null until then.
     */
    override var player: com.daltafen.ui.view.custom.GSWMediaPlayer? = null
    private var storedConfig: VideoConfig? = null
    /**
     * Set by setPlaybackEnabled and by initPlayer from config.isPlaying, and read through
     * isAutoPlay when bind starts the player.
     */
    private var autoPlay = false

    /**
     * Autoplay is always enabled and mute always cleared here, whatever the autoPlay field holds;
     * heroImage serves as both artwork and image, and share info points at the stream URL.
     */
    private fun configurePlayer(videoModuleObject: VimeoVideoModuleObject) {
        player?.apply {
            this.setAutoPlay(true)
            this.setMediaTitle(videoModuleObject.title)
            setSubtitle(this, videoModuleObject.subtitle)
            setMediaUrl(this, videoModuleObject.url)
            this.setArtwork(videoModuleObject.heroImage)
            this.setMute(false)
            setImage(this, videoModuleObject.heroImage)
            setShareInfo(this, true, videoModuleObject.url)
        }
    }
    override fun startPlayer(context: Context, autoPlay: Boolean) {
        player?.apply {
            initializePlayer(context)
        }

    }

    /**
     * The player is released only when forceStop is set and it is not in full screen; in every
     * other case it is just paused by clearing playWhenReady, so a full-screen stream keeps its
     * player.
     */
    override fun stopPlayer(forceStop: Boolean) {
        player?.apply {
            if (!isFullScreen() && forceStop) {
                player?.release()
            } else {
                player?.playWhenReady = false
            }
        }
    }
    /**
     * Volume and mute are applied before initializePlayer, and the seek to config.currentPosition
     * comes after it; mute is always cleared here, whatever config.isMute holds.
     */
    override fun initPlayer(context: Context, config: VideoConfig) {
        player?.apply {
            autoPlay = config.isPlaying
            player?.volume = config.volume
            mute = false
            initializePlayer(context)
            player?.seekTo(config.currentPosition)
        }
    }

    /**
     * The getter reads position and volume through nullToZero from the inner player, always
     * reports isPlaying as true, and copies mute; with no player it returns a default VideoConfig.
     * The setter only records the value in storedConfig.
     */
    override var config: VideoConfig?
        get() {
            val player = player
            return if (player != null) {
                VideoConfig(player.player?.currentPosition.nullToZero().toLong(), true, player.player?.volume.nullToZero().toFloat(), player.mute)
            } else {
                VideoConfig()
            }
        }
        set(value) {
            storedConfig = value
        }

    override fun bind(item: VimeoVideoViewModel) {
        // When no binding is returned, the whole setup block is skipped and player stays as it
        // was.
        DataBindingUtil.bind<AbstractMediaPlayerCardBinding>(view)?.run {
            mediaPlayer.shareClickListener = {
                share(item.view)
            }

            // Must come before configurePlayer and startPlayer, which act only on a non-null
            // player.
            player = this@run.mediaPlayer
            setItem(item)

            player?.let {
                it.livestreaming = true
            }
            // configure player
            configurePlayer(item.view)
            // a live stream starts only once its URL carries a token; otherwise request one
            if (item.view.isLive) {
                // A URL without "token" only triggers requestToken, leaving the player unstarted
                // and the full-screen button without a listener; a URL with it starts the player
                // using the current autoPlay flag.
                if (!item.view.url.contains("token")) item.requestToken() else {
                    view.context?.apply {
                        startPlayer(this, isAutoPlay())
                    }
                    fullScreen_.setOnClickListener {
                        player?.apply {
                            // Each full-screen tap sends a "Live Video" event keyed by the stream
                            // title before switching layout.
                            callBacker?.trackEvent("Live Video", mutableMapOf("c.appVideoName" to item.view.title))
                            enterFullScreenLayout()
                        }
                    }
                }
            }

            // The orientation flag is forwarded unchanged to setRefreshEnabled.
            player?.enableScreenOrientation = { show -> callBacker?.setRefreshEnabled(show) }
        }

    }

    /**
     * Sends title, subtitle, heroImage, the stream URL, startTime and eventId as a string to
     * showArticle.
     */
    fun share(videoModuleObject: VimeoVideoModuleObject) {
        callBacker?.showArticle(videoModuleObject.title, videoModuleObject.subtitle, videoModuleObject.heroImage , videoModuleObject.url, videoModuleObject.startTime,videoModuleObject.eventId.toString())
    }

    /**
     * Only records the flag, which is read back through isAutoPlay.
     */
    override fun setPlaybackEnabled(e: Boolean) {
        autoPlay = e
    }

    fun isAutoPlay() = autoPlay

}
