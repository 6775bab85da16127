/*
 * Binds a video module into a media-player layout with a share action, and enters full screen on
 * tap. Playback state works as a save-and-restore cycle. The config getter takes a snapshot of the
 * live player, and the setter stores a config that the next bind applies through initPlayer. With
 * no config stored, bind starts the player fresh. The auto-play flag from setPlaybackEnabled is
 * read during bind, so it must be set beforehand.
 */
package com.daltafen.ui.view.holder.home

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
import app.databinding.MediaPlayerBinding
import app.ui.holders.BaseBindingViewHolder
import app.callback.HomeEventListener
import app.model.VideoModule
import app.media.VideoModuleViewModel
import app.binding.VideoPlayerController
import app.util.booleanOrFalse
import app.util.nullToZero
import app.tickets.VideoConfig

class VideoModuleHolder(private val view: View, private val moduleCallBacker: HomeEventListener?) :
    BaseBindingViewHolder<VideoModuleViewModel>(view), VideoPlayerController {

    override var player: GSWMediaPlayer? = null
    private var playerConfig: VideoConfig? = null
    private var autoPlayEnabled: Boolean = false

    /**
     * Starts muted. Artwork and image both use the hero image, and the share URL is passed along
     * with its hasShareUrl flag.
     */
    private fun bindVideo(videoModuleObject: VideoModule) {
        player?.let {
            it.setAutoPlay(autoPlayEnabled)
            it.setMediaTitle(videoModuleObject.title)
            setSubtitle(it, videoModuleObject.subtitle)
            setMediaUrl(it, videoModuleObject.url)
            setTextTrackUrl(it, videoModuleObject.textTrack)
            it.setArtwork(videoModuleObject.heroImgUrl)
            it.setMute(true)
            setImage(it, videoModuleObject.heroImgUrl)
            it.setOrientation(videoModuleObject.orientation)
            setShareInfo(it, videoModuleObject.hasShareUrl, videoModuleObject.shareUrl)
        }
    }

    override var config: VideoConfig?
        get() = currentConfig()
        set(value) {
            playerConfig = value
        }

    override fun startPlayer(context: Context, autoPlay: Boolean) {
        player?.initializePlayer(context)
    }

    /**
     * A forced stop releases the inner player unless it is full screen; otherwise, and for any
     * non-forced stop, playback is only paused.
     */
    override fun stopPlayer(forceStop: Boolean) {
        player?.let {
            if (!it.isFullScreen() && forceStop)
                it.player?.release()
            else
                it.player?.playWhenReady = false
        }
    }

    override fun initPlayer(context: Context, config: VideoConfig) {
        player?.let {
            it.autoPlay = config.isPlaying
            it.player?.volume = config.volume
            it.mute = config.isMute
            it.initializePlayer(context)
            it.player?.seekTo(config.currentPosition)
        }
    }

    /**
     * While the position is 0 the playing flag is the auto-play setting, and after that it is
     * playWhenReady; e.g. a video paused at 5000 ms gives isPlaying false. With no player, a
     * default VideoConfig is returned.
     */
    fun currentConfig(): VideoConfig {
        return player?.let {
            val currentPosition = it.player?.currentPosition.nullToZero().toLong()
            VideoConfig(
                currentPosition,
                if (currentPosition == 0L) it.autoPlay else booleanOrFalse(it.player?.playWhenReady),
                it.player?.volume.nullToZero().toFloat(),
                it.mute
            )
        } ?: VideoConfig()
    }

    override fun bind(item: VideoModuleViewModel) {
        val binding: MediaPlayerBinding? = DataBindingUtil.bind(view)
        // The share listener is replaced on each bind and captures the current item, so a reused
        // holder shares the video it is showing now.
        binding?.let { b ->
            b.mediaPlayer.shareClickListener = {
                shareVideo(item.view)
            }
            player = b.mediaPlayer
            b.player = item
            bindVideo(item.view)

            // A stored config takes precedence and restores position, volume, mute and playing
            // state; the player starts fresh only when no config is stored.
            playerConfig?.let {
                initPlayer(view.context, it)
            } ?: run {
                startPlayer(view.context, autoPlayEnabled)
            }

            b.rootLayout.setOnClickListener {
                onVideoClick(it)
            }

            player?.let {
                // The lambda's it is its own argument, forwarded to setRefreshEnabled.
                it.enableScreenOrientation = {
                    moduleCallBacker?.setRefreshEnabled(it)
                }
            }
        }
    }

    fun shareVideo(videoModuleObject: VideoModule) {
        moduleCallBacker?.showArticle(
            videoModuleObject.title,
            videoModuleObject.subtitle,
            videoModuleObject.heroImgUrl,
            videoModuleObject.shareUrl,
            videoModuleObject.date, ""
        )
    }

    private fun onVideoClick(view: View) {
        player?.enterFullScreenLayout()
    }

    override fun setPlaybackEnabled(enabled: Boolean) {
        autoPlayEnabled = enabled
    }
}
