/*
 * Binds a previous-game card that embeds a media player, and acts as the VideoPlayerController
 * through which callers save and restore playback. bind takes the player view from the binding,
 * fills in its media fields, and then either starts it fresh or restores a saved VideoConfig. The
 * config getter captures the player's position, play state, volume and mute, and the setter only
 * stores a value for the next bind. setPlaybackEnabled likewise just records autoPlay for the next
 * bind.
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
import app.binding.VideoPlayerController
import app.callback.HomeEventListener
import com.daltafen.ui.view.custom.GSWMediaPlayer
import app.databinding.GameLeaderCardBinding
import app.model.PostGameObject
import app.ui.holders.BaseBindingViewHolder
import app.util.booleanOrFalse
import app.util.nullToZero
import app.tickets.VideoConfig
import app.viewmodel.PreviousGameViewModel

class PreviousGameHolder(private val view: View, private val moduleCallBacker: HomeEventListener?) :
    BaseBindingViewHolder<PreviousGameViewModel>(view), VideoPlayerController {

    /**
     * Taken from the binding on every bind and null before the first one, so every player call
     * before then does nothing.
     */
    private var mediaPlayer: GSWMediaPlayer? = null
    /**
     * Written only by the config setter; while it is non-null, bind restores it instead of
     * starting fresh.
     */
    var playbackConfig: VideoConfig? = null
        private set
    /**
     * Written only by setPlaybackEnabled, and passed to the player in applyPostGameData.
     */
    var autoPlay: Boolean = false
        private set

    override fun bind(item: PreviousGameViewModel) {
        DataBindingUtil.bind<GameLeaderCardBinding>(view)?.apply {
            // This must run first, because applyPostGameData and the start calls all go through
            // player.
            setPlayer(this.mediaPlayer)
            viewModel = item
            applyPostGameData(item.previousGameView)
            // With no saved config the player is simply initialized; with one, its position,
            // volume, mute and play state are restored through initPlayer.
            if (playbackConfig == null) {
                startPlayer(view.context, autoPlay)
            } else {
                playbackConfig?.let {
                    initPlayer(view.context, it)
                }
            }
            // The left card opens full screen, while the right card and the watch button both
            // report the game id with false.
            leftCard.setOnClickListener {
                onPlayerTapped()
            }
            player?.apply {
                // Lets the player turn the host's refresh on or off through the listener.
                enableScreenOrientation = {
                    moduleCallBacker?.setRefreshEnabled(it)
                }
            }
            rightCard.setOnClickListener {
                moduleCallBacker?.onGameLiveChanged(item.previousGameView.gameId, false)
            }
            watchButton.setOnClickListener {
                moduleCallBacker?.onGameLiveChanged(item.previousGameView.gameId, false)
            }
        }
    }

    /**
     * Every card starts muted and in landscape, and the hero image serves both as the artwork and
     * as the image.
     */
    private fun applyPostGameData(postGameObject: PostGameObject) {
        player?.apply {
            this.setArtwork(postGameObject.heroImgUrl)
            this.setAutoPlay(this@PreviousGameHolder.autoPlay)
            this.setMediaTitle(postGameObject.title)
            setSubtitle(this, postGameObject.subtitle)
            setMediaUrl(this, postGameObject.src)
            setTextTrackUrl(this, postGameObject.textTrack)
            this.setMute(true)
            setImage(this, postGameObject.heroImgUrl)
            this.setOrientation("landscape")
            setShareInfo(this,
                postGameObject.shareUrlNotBlank, postGameObject.shareUrl
            )
        }
    }

    override val player: GSWMediaPlayer? get() = mediaPlayer

    fun setPlayer(player: GSWMediaPlayer?) {
        this.mediaPlayer = player
    }

    override fun startPlayer(context: Context, autoPlay: Boolean) {
        player?.initializePlayer(context)
    }

    override fun stopPlayer(forceStop: Boolean) {
        player?.apply {
            // Only a forced stop outside full screen releases the inner player; otherwise it is
            // only paused, so full-screen playback keeps its player.
            if (isFullScreen().not() && forceStop) {
                this.player?.release()
            } else {
                this.player?.playWhenReady = false
            }
        }
    }

    override fun initPlayer(context: Context, config: VideoConfig) {
        player?.let {
            // The volume is set through a safe call before initializePlayer, so it only reaches an
            // inner player that already exists; the seek runs after initialization.
            it.autoPlay = config.isPlaying
            it.player?.volume = config.volume
            it.mute = config.isMute
            it.initializePlayer(context)
            it.player?.seekTo((config.currentPosition))
        }
    }

    private fun onPlayerTapped() {
        player?.enterFullScreenLayout()
    }

    override var config: VideoConfig?
        get() = player?.let {
        val currentPosition = it.player?.currentPosition.nullToZero().toLong()
        // At position 0 playback has not progressed, so the stored autoPlay flag is reported; at
        // 12000 ms the inner player's playWhenReady is used instead.
        val playing = if (currentPosition == 0L)
            it.autoPlay
        else
            it.player?.playWhenReady.booleanOrFalse()
        VideoConfig(
            currentPosition,
            playing,
            it.player?.volume.nullToZero().toFloat(),
            it.mute
        )
    } ?: VideoConfig()
        set(value) {
            // Only stores the value; the player is not touched until the next bind calls
            // initPlayer.
            this.playbackConfig = value
        }

    override fun setPlaybackEnabled(enabled: Boolean) {
        // Takes effect when the next bind calls applyPostGameData.
        this.autoPlay = enabled
    }
}
