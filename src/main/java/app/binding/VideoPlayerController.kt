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
    val player: GSWMediaPlayer
    var config: VideoConfig
}
