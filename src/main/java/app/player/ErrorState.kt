package app.player

/**
 * The shared player's error state, as the clip page reads it (ClipEventHandler takes the player's
 * state objects): Error (DefaultSingleton, which a live clip retries) for an I/O failure or a
 * stalled playback, NotPlayableHls (TertiarySingleton) when the server refused the stream, Success
 * (SecondarySingleton) for any other failure.
 */
abstract class ErrorState(marker: Int) : BaseSingleton(marker) {
    companion object {
        val Success: ErrorState get() = SecondarySingleton.INSTANCE
        val Error: ErrorState get() = DefaultSingleton.INSTANCE
        val NotPlayableHls: ErrorState get() = TertiarySingleton.INSTANCE
    }
}
