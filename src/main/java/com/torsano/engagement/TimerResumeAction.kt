/*
 * Pauses playback on the controller for every received flag, whatever its value.
 */
package com.torsano.engagement

import app.player.PlayerControllerBase

class TimerResumeAction(private val timer: PlayerControllerBase) : suspend (Boolean) -> Unit {
                override suspend fun invoke(isReady: Boolean) {
                    timer.pausePlayback()
                }
            }
