package app.player

/**
 * The shared player's error state: Success when the last load raised no error, Error for an I/O
 * failure or a stalled playback, NotPlayableHls when the server refused the stream.
 */
enum class ErrorState {
    Success,
    Error,
    NotPlayableHls,
}
