package app.tickets

/**
 * Playback snapshot; isPlaying is the only mutable field.
 */
data class VideoConfig(
    val currentPosition: Long = 0L,
    var isPlaying: Boolean = false,
    val volume: Float = 0f,
    val isMute: Boolean = false
)
