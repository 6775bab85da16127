/*
 * Suspend handler that forwards only the event, the stored activity and the error callback to
 * Storyteller. It does not notify any controller.
 */
package com.torsano

import android.app.Activity
import app.clips2.ClipLoadState
import com.torsano.domain.entities.Error

/**
 * Passes each open-progress event on to [Storyteller.handleOpenProgress].
 */
public class HandleOpenProgressLambda(
    private val activity: Activity,
    private val callback: (Error) -> Unit
): suspend (ClipLoadState.ExternalState) -> Unit {

    /**
     * Whatever Storyteller reports through onError reaches callback.
     */
    override suspend fun invoke(progressEvent: ClipLoadState.ExternalState) {
        Storyteller.handleOpenProgress(
            progressEvent = progressEvent,
            activity = this.activity,
            onError = this.callback
        )
    }
}
