/*
 * Wraps the value in an OnPagerCleared event and emits it on the channel's events, which may
 * suspend.
 */
package com.torsano.ui

import app.inject.EventChannel
import app.inject.OnPagerCleared

internal suspend fun EventChannel.emitValueCoroutine(value: String) {
    events.emit(OnPagerCleared(value))
}
