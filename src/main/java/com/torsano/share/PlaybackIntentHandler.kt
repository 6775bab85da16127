/*
 * Reads clip details from a share-result intent, looks the clip up in the current clips list and
 * hands everything to ShareEventLambda on an IO coroutine. The component argument is cast to
 * EndpointComponent to reach the clips flow and the session store. The controller supplies the
 * title and image values, which are passed on as the source ID and the search input.
 */
package com.torsano.share

import app.analytics2.NavigationSource
import android.content.ComponentName
import android.content.Intent
import androidx.core.content.IntentCompat
import com.torsano.domain.entities.PlaybackMode
import app.constants.Constants
import app.flow.factory.Endpoint
import app.di2.EndpointComponent
import app.clips4.ClipsListFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/** Records a share event for the clip described by the intent extras. */
internal class PlaybackIntentHandler(
    private val intent: Intent,
    private val controller: Endpoint,
) : (Constants) -> Unit {
    override fun invoke(component: Constants) {
        val sdk = component as EndpointComponent
        val clipsStateFlow = (sdk.observeClips.get() as ClipsListFlow).observeClips()
        val navigationSource = sdk.sessionStore.get() as NavigationSource
        // The system share chooser sets the chosen component. When it is present, its short
        // flattened name becomes the event's location.
        val componentName = IntentCompat.getParcelableExtra(
            intent,
            Intent.EXTRA_CHOSEN_COMPONENT,
            ComponentName::class.java,
        )

        val playbackMode = intent.getStringExtra("ARG_PLAYBACK_MODE")?.let { PlaybackMode.fromString(it) }

        // If the clip ID or the title is missing, the require check fails and throws
        // IllegalArgumentException, so nothing is logged.
        val clipId = intent.getStringExtra("ARG_CLIP_ID") ?: run {
            require(false) { "Intent missing required extra:[clipId] ARG_CLIP_ID" }
            return
        }
        // getIntExtra returns -1 when the extra is absent. Here -1 is treated as "no index", so an
        // absent extra and an explicit -1 both give null.
        val clipIndexNullableInt = intent.getIntExtra("ARG_CLIP_INDEX", -1)
        val clipIndex = if (clipIndexNullableInt == -1) null else clipIndexNullableInt

        val clipTitle = intent.getStringExtra("ARG_CLIP_TITLE") ?: run {
            require(false) { "Intent missing required extra:[clipTitle] ARG_CLIP_TITLE" }
            return
        }
        val sourceName = componentName?.flattenToShortString()
        val sourceId = controller.getTitle()
        val story = controller.getImage()
        // Only the current snapshot of the clips flow is searched. If no clip has this ID, no
        // share event is launched.
        val clipData = clipsStateFlow.value.firstOrNull { clip -> clip.id == clipId }

        if (clipData != null) {
            CoroutineScope(Dispatchers.IO).launch(block = ShareEventLambda(navigationSource, clipData, clipId, clipIndex, clipTitle, sourceName, playbackMode, sourceId, story))
        }
    }
}
