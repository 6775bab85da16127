package app.binding

import android.content.Context
import app.tickets.VideoConfig
import com.daltafen.ui.view.custom.GSWMediaPlayer

interface VideoPlayerController {
    /**
     * Playback starts without auto-play unless the caller passes true.
     */
    fun startPlayer(context: Context, autoPlay: Boolean = false)
    fun stopPlayer(forceStop: Boolean)
    fun initPlayer(context: Context, config: VideoConfig)
    fun setPlaybackEnabled(enabled: Boolean)
    /** The inline player, once the holder has one. */
    val player: GSWMediaPlayer?
        get() = null

    /** The playback state to restore; holders that keep none report null. */
    var config: VideoConfig?
        get() = null
        set(_) {}
}
