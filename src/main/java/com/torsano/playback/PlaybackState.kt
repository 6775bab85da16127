package com.torsano.playback

/**
 * Where the shared player is in playing its current media: IDLE before anything plays, then
 * Started or Paused as playback is requested or stopped, and Ended when the media finishes.
 */
enum class PlaybackState {
    IDLE,
    Started,
    Paused,
    Ended,
}
