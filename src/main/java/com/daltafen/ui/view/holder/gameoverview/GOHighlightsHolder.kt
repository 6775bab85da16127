/*
 * Binds a recap item into a video-player layout: a media player set up from the recap's
 * highlights, plus a pager of the recap article and the highlight entries. Playback state moves in
 * and out through the config property. Its getter takes a snapshot of the live player, and its
 * setter stores a config that the next bind restores instead of starting fresh. setPlaybackEnabled
 * must be called before bind for its flag to reach the player's auto-play setting. The player
 * reference exists only after a bind.
 */
package com.daltafen.ui.view.holder.gameoverview

import app.binding.setTextTrackUrl
import app.binding.setOrientation
import app.binding.setMute
import app.binding.setMediaUrl
import app.binding.setMediaTitle
import app.binding.setImage
import app.binding.setAutoPlay
import app.binding.setArtwork
import app.ui.adapter.HighlightsPagerAdapter4
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.daltafen.domain.model.HighlightsObject
import com.daltafen.ui.view.custom.GSWMediaPlayer
import app.databinding.VideoPlayerBinding
import app.ui.holders.BaseBindingViewHolder
import app.callback.HomeEventListener
import app.viewmodel2.RecapViewModel
import app.binding.VideoPlayerController
import app.util.booleanOrFalse
import app.util.nullToZero
import app.tickets.VideoConfig

class GOHighlightsHolder(private val view: View, private val moduleCallBacker: HomeEventListener?) :
    BaseBindingViewHolder<RecapViewModel>(view), VideoPlayerController {

    /**
     * Set from the binding on each bind; it stays null until the first bind, so every player call
     * made before then does nothing.
     */
    override var player: GSWMediaPlayer? = null
    /**
     * Config saved by the setter; when it is non-null, bind restores it through initPlayer rather
     * than starting the player fresh.
     */
    private var playerConfig: VideoConfig? = null
    private var autoPlayEnabled: Boolean = false

    private fun bindHighlights(highlightsObject: HighlightsObject) {
        player?.let {
            it.setAutoPlay(autoPlayEnabled)
            it.setMediaTitle(highlightsObject.title)
            setMediaUrl(it, highlightsObject.subtitle)
            setTextTrackUrl(it, highlightsObject.videoUrl)
            it.setArtwork(highlightsObject.thumbnailUrl)
            // Highlights start with sound on; a mute flag from a restored config is applied later
            // in bind through initPlayer.
            it.setMute(false)
            setImage(it, highlightsObject.thumbnailUrl)
            it.setOrientation(highlightsObject.aspectRatio)
        }
    }

    /**
     * Reading gives a fresh snapshot from currentConfig, not the stored value; writing only stores
     * the value for the next bind.
     */
    override var config: VideoConfig?
        get() = currentConfig()
        set(value) {
            playerConfig = value
        }

    override fun startPlayer(context: Context, autoPlay: Boolean) {
        player?.initializePlayer(context)
    }

    /**
     * Releases the inner player only when forceStop is set and the player is not full screen; in
     * every other case it only pauses, so a full-screen video survives a forced stop.
     */
    override fun stopPlayer(forceStop: Boolean) {
        player?.let {
            if (!it.isFullScreen() && forceStop)
                it.player?.release()
            else
                it.player?.playWhenReady = false
        }
    }

    /**
     * Volume is set on the existing inner player before initializePlayer, and the seek comes after
     * it so the restored position is applied once initialization has run.
     */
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
     * The playing flag comes from the auto-play setting while the position is 0 and from
     * playWhenReady otherwise; e.g. position 0 with autoPlay true gives isPlaying true even if
     * nothing has started. With no player, a default VideoConfig is returned.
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

    override fun bind(item: RecapViewModel) {
        val binding: VideoPlayerBinding? = DataBindingUtil.bind(view)
        binding?.let { b ->
            player = b.mediaPlayer
            b.viewModel = item
            bindHighlights(item.highlights)

            playerConfig?.let {
                initPlayer(view.context, it)
            } ?: run {
                startPlayer(view.context, autoPlayEnabled)
            }

            // The indicator is hidden first and shown only for more than two highlight entries, so
            // a holder reused from a longer recap does not keep it visible; e.g. 3 entries show
            // it, 2 hide it.
            b.pageIndicator.visibility = View.GONE
            val itemSize = item.highlights.content.size
            if (itemSize > 2) {
                b.pageIndicator.visibility = View.VISIBLE
            }

            val highlightsList = mutableListOf<Any>()

            // The article page is put first only when its title has a non-whitespace character;
            // the highlight entries always follow.
            if (item.recapArticle.title.isNotEmpty() && !item.recapArticle.title.isBlank()) {
                highlightsList.add(item.recapArticle)
            }
            highlightsList.addAll(item.highlights.content)

            val pagerAdapter = HighlightsPagerAdapter4(highlightsList)
            pagerAdapter.setItemClickListener {
                b.viewModel?.highlightEvent?.value = it
            }
            b.viewPager.adapter = pagerAdapter
            b.pageIndicator.setViewPager(b.viewPager)
            b.container.setOnClickListener {
                onPlayClick(b, it)
            }
            player?.let {
                // The it inside this lambda is the lambda's own argument, not the player, and is
                // forwarded to setRefreshEnabled.
                it.enableScreenOrientation = {
                    moduleCallBacker?.setRefreshEnabled(it)
                }
            }
        }
    }

    private fun onPlayClick(binding: VideoPlayerBinding, view: View) {
        binding.mediaPlayer.enterFullScreenLayout()
    }

    override fun setPlaybackEnabled(enabled: Boolean) {
        autoPlayEnabled = enabled
    }
}
