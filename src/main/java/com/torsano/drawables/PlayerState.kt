/*
 * Holds the mutable snapshot that EventListener writes and StatsOverlay draws. Fields start empty,
 * false or zero until syncState or an event fills them. The error lists are fixed instances that
 * get appended to, while the format lists are replaced whole.
 */
package com.torsano.drawables

data class State(
    var instance: String = "",
    var isReleased: Boolean = false,
    var playWhenReady: Boolean = false,
    var playWhenReadyChangeReason: String = "",
    var playbackState: String = "",
    var playbackSuppressionReason: String = "",
    var repeatMode: String = "",
    var videoDecoder: String = "",
    var videoFormat: List<String> = listOf(),
    var audioDecoder: String = "",
    var audioFormat: List<String> = listOf(),
    val playerErrors: MutableList<String> = mutableListOf(),
    val codecErrors: MutableList<String> = mutableListOf(),
    var totalBytesLoaded: Long = 0,
    var totalLoadTimeMs: Int = 0,
    var downloadBitrate: Long = 0,
    var isLoading: Boolean = false,
    var isPlaying: Boolean = false,
    var droppedFrames: Int = 0
)
