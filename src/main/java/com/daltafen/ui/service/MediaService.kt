/*
 * Plays a stream with MediaPlayer for clients that bind with a "stream url" extra. onBind starts
 * asynchronous preparation, and the prepared flag, shared with LocalBinder, holds back pause and
 * play until preparation completes.
 */
package com.daltafen.ui.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import app.ui.inject.MediaController

class MediaService : Service() {

  private var player: MediaPlayer? = null
  private val binder = LocalBinder()
  private var prepared = false
  private var callback: MediaController? = null

  override fun onBind(intent: Intent?): IBinder {
    val url = intent?.getStringExtra("stream url")
    // Without that extra no player is created, so later play and pause calls do nothing.
    if (url != null) {
      player =
        MediaPlayer().apply {
          setDataSource(url)
          setOnPreparedListener { prepared = true }
          prepareAsync()
        }
    }
    return binder
  }

  /**
   * Media playback can be controlled simply as a normal service or as a bound service.
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // Acts only if a controller was set through setCallback.
    callback?.play()
    return super.onStartCommand(intent, flags, startId)
  }

  /**
   * Binder handed to clients for controlling playback.
   */
  inner class LocalBinder : Binder() {
    fun getService(): MediaService = this@MediaService

    fun pause() {
      if (!prepared || player == null) return

      player?.pause()
    }

    fun play() {
      if (!prepared) {
        // Before preparation finishes, this listener replaces the one set in onBind, so playback
        // starts as soon as the player is ready.
        player?.setOnPreparedListener { onPrepared(it) }
      } else {
        player?.start()
      }
    }

    private fun onPrepared(mediaPlayer: MediaPlayer) {
      prepared = true
      mediaPlayer.start()
    }
  }

  fun setCallback(callback: MediaController) {
    this.callback = callback
  }

  override fun onDestroy() {
    // Releasing the player and clearing prepared makes any later binder call a no-op.
    player?.release()
    player = null
    prepared = false
    super.onDestroy()
  }

  companion object {}
}
