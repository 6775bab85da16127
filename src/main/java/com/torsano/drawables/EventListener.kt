/*
 * Forwards ExoPlayer analytics callbacks into the State owned by a StatsOverlay. Each handler
 * either turns the event's integer code into a readable label or stores the value as is, then
 * writes it into overlay.state. Most handlers then call invalidateSelf, so the drawable redraws
 * with the new text. The overlay creates this listener and registers it on the player; the
 * listener only writes state, and the overlay reads it in draw.
 */
package com.torsano.drawables

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation

class EventListener(private val overlay: StatsOverlay) : AnalyticsListener {
    override fun onPlaybackSuppressionReasonChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
        // Codes 0 and 1 follow ExoPlayer's suppression reasons (none, transient audio focus loss).
        // Any other code is shown as its decimal number, so an unlisted reason still appears.
        overlay.state.playbackSuppressionReason = when (reason) {
            0 -> "NONE"
            1 -> "Audio focus lost"
            else -> {
                reason.toString()
            }
        }
        overlay.invalidateSelf()
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, playbackState: Int) {
        // Same 1 to 4 mapping as StatsOverlay.syncState. Change both together, or the label will
        // differ between the initial sync and later events.
        overlay.state.playbackState = when (playbackState) {
            1 -> "Idle"
            2 -> "Buffering"
            3 -> "Ready"
            4 -> "Ended"
            else -> {
                playbackState.toString()
            }
        }
        overlay.invalidateSelf()
    }

    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) {
        // Audio and video codec errors share one list. A missing message is stored as "No
        // message", so each error still adds a line.
        overlay.state.codecErrors.add(videoCodecError.message ?: "No message")
        overlay.invalidateSelf()
    }

    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {
        // Only the flag changes; every other field keeps its last value.
        overlay.state.isReleased = true
        overlay.invalidateSelf()
    }

    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        overlay.state.audioDecoder = decoderName
        overlay.invalidateSelf()
    }

    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        // No redraw is requested here, so the new audio lines show at the next draw triggered by
        // another event.
        overlay.state.audioFormat = CodecInfo.describeFormat(format)
    }

    override fun onRepeatModeChanged(eventTime: AnalyticsListener.EventTime, repeatMode: Int) {
        // Codes 0 to 2 are ExoPlayer's off, one and all repeat modes; unknown codes fall back to
        // the number.
        overlay.state.repeatMode = when (repeatMode) {
            0 -> "Off"
            1 -> "One"
            2 -> "All"
            else -> {
                repeatMode.toString()
            }
        }
        overlay.invalidateSelf()
    }

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        overlay.state.videoDecoder = decoderName
        overlay.invalidateSelf()
    }

    override fun onPlayWhenReadyChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, reason: Int) {
        overlay.state.playWhenReady = playWhenReady
        // Reasons 1 to 5 map to ExoPlayer's play-when-ready change reasons; unknown codes fall
        // back to the number.
        overlay.state.playWhenReadyChangeReason = when (reason) {
            1 -> {
                "User"
            }

            2 -> {
                "AudioFocusLost"
            }

            3 -> {
                "AudioNoisy"
            }

            4 -> {
                "Remote"
            }

            5 -> {
                "EndOfMediaItem"
            }

            else -> {
                reason.toString()
            }
        }
        overlay.invalidateSelf()
    }

    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
        // Overwrites the count rather than adding to it, so the overlay shows the size of the most
        // recent report.
        overlay.state.droppedFrames = droppedFrames
        overlay.invalidateSelf()
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        super.onPlayerError(eventTime, error)

        // Keeps the error code's name, not its message, in order of arrival.
        overlay.state.playerErrors.add(error.errorCodeName)
        overlay.invalidateSelf()
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        overlay.state.isPlaying = isPlaying
        overlay.invalidateSelf()
    }

    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, audioCodecError: Exception) {
        overlay.state.codecErrors.add(audioCodecError.message ?: "No message")
        overlay.invalidateSelf()
    }

    override fun onLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        overlay.state.isLoading = isLoading
        overlay.invalidateSelf()
    }

    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        // Values are stored as reported. Like the audio format handler, this does not call
        // invalidateSelf.
        overlay.state.downloadBitrate = bitrateEstimate
        overlay.state.totalLoadTimeMs = totalLoadTimeMs
        overlay.state.totalBytesLoaded = totalBytesLoaded
    }

    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        overlay.state.videoFormat = CodecInfo.describeFormat(format)
        overlay.invalidateSelf()
    }
}
