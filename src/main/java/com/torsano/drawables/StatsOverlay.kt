/*
 * Draws a text overlay of one ExoPlayer's live state. On construction it takes a numeric id,
 * attaches an EventListener that updates the shared State, and copies the player's current values
 * with syncState. draw then renders State from top to bottom on each invalidation, with the error
 * lists last in the highlight paint.
 */
package com.torsano.drawables

import android.graphics.Canvas
import android.graphics.PixelFormat
import app.inject.formatCompactCount
import com.google.android.exoplayer2.ExoPlayer
import java.util.concurrent.atomic.AtomicInteger

class StatsOverlay(player: ExoPlayer) : TextOverlayDrawable() {
    companion object {
        /**
         * Shared by all overlays. getAndIncrement hands out 0, 1, 2 and so on, with distinct ids
         * even across threads.
         */
        private val instanceCounter = AtomicInteger(0)
    }
    /**
     * Declared before init so it exists when the listener and syncState write to it, since
     * property initializers and init blocks run in textual order.
     */
    val state = State()
    private val id = instanceCounter.getAndIncrement()
    init {
        val listener = EventListener(this)
        player.addAnalyticsListener(listener)
        // The listener only sees later events, so the current values are copied once here.
        syncState(player)
    }

    override fun getOpacity(): Int {
        // Tells the framework the drawable has partly transparent pixels, so content under it
        // stays visible.
        return PixelFormat.TRANSLUCENT
    }

    override fun draw(canvas: Canvas) {
        // Reset on every draw so the text starts at the top instead of continuing below the
        // previous frame.
        baseline = topPadding
        canvas.drawLine("consoleId: $id")
        canvas.drawLine("Player id: ${state.instance}")
        canvas.drawLine("")

        canvas.drawLine("PlayWhenReady ${state.playWhenReady}, ${state.playWhenReadyChangeReason}")
        canvas.drawLine("PlayerState ${state.playbackState}")
        canvas.drawLine("isLoading ${state.isLoading}")
        canvas.drawLine("isPlaying ${state.isPlaying}")
        canvas.drawLine("playbackSuppressionReason ${state.playbackSuppressionReason}")
        canvas.drawLine("repeatMode ${state.repeatMode}")
        canvas.drawLine("isReleased ${state.isReleased}")
        canvas.drawLine("")

        canvas.drawLine("VideoCodec ${state.videoDecoder}")
        canvas.drawLine("VideoFormat:")
        for (line in state.videoFormat) {
            canvas.drawLine(line)
        }
        canvas.drawLine("")
        canvas.drawLine("AudioCodec ${state.audioDecoder}")
        canvas.drawLine("AudioFormat:")
        for (line in state.audioFormat) {
            canvas.drawLine(line)
        }

        canvas.drawLine("")
        canvas.drawLine("LoadBitrate ${state.downloadBitrate.formatCompactCount()}bits/s")
        canvas.drawLine("LoadTime ${state.totalLoadTimeMs}[ms]")
        canvas.drawLine("TotalBytesLoaded ${state.totalBytesLoaded.formatCompactCount()}")

        canvas.drawLine("")
        canvas.drawLine("droppedFrames ${state.droppedFrames}")

        // Errors are drawn directly with highlightPaint, with baseline advanced by lineHeight for
        // each line.
        for (playerError in state.playerErrors) {
            val str = "Player: $playerError"
            canvas.drawText(str, leftPadding, baseline, highlightPaint)
            baseline += lineHeight
        }
        for (codecError in state.codecErrors) {
            val str = "Codecs: $codecError"
            canvas.drawText(str, leftPadding, baseline, highlightPaint)
            baseline += lineHeight
        }
    }

    fun syncState(player: ExoPlayer) {
        // Hex identity of the player object; for example, hash code 255 gives "@ff".
        state.instance = "@" + Integer.toHexString(player.hashCode())
        // These mappings repeat EventListener's. Decoders, formats, load figures and errors are
        // not read here and keep their defaults until events arrive.
        state.playbackState = when (val playbackState = player.playbackState) {
            1 -> "Idle"
            2 -> "Buffering"
            3 -> "Ready"
            4 -> "Ended"
            else -> {
                playbackState.toString()
            }
        }
        state.playWhenReady = player.playWhenReady
        state.isLoading = player.isLoading
        state.isPlaying = player.isPlaying

        state.repeatMode = when (val repeatMode = player.repeatMode) {
            0 -> "Off"
            1 -> "One"
            2 -> "All"
            else -> {
                repeatMode.toString()
            }
        }
        state.playbackSuppressionReason = when (val playbackSuppressionReason = player.playbackSuppressionReason) {
            0 -> "NONE"
            1 -> "Audio focus lost"
            else -> {
                playbackSuppressionReason.toString()
            }
        }
    }
}
