/*
 * Suspend handler for clip-open progress events. For each event it tells the clips controller that
 * a deep link was opened, then hands the event, the activity and the error callback to
 * Storyteller.handleOpenProgress.
 */
package com.torsano

import android.app.Activity
import app.clips2.ClipLoadState
import com.torsano.domain.entities.Error
import com.torsano.ui.list.clips.StorytellerClipsController

public class HandleClipOpenLambda(
    private val clipsController: StorytellerClipsController,
    private val activity: Activity,
    private val callback: (Error) -> Unit
): suspend (ClipLoadState.ExternalState) -> Unit {

    override suspend fun invoke(it: ClipLoadState.ExternalState) {
        // The controller is notified on every event, before any progress handling runs.
        this.clipsController.onDeepLinkOpened()
        Storyteller.handleOpenProgress(
            progressEvent = it,
            activity = this.activity,
            onError = this.callback
        )
    }
}
