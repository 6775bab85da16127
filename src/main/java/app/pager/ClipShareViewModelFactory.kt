/*
 * Builds a ClipShareViewModel when a ViewModelProvider asks for one. The endpoint, clip and
 * analytics tracker pass through unchanged, and the clips manager comes from the injected
 * component's provider.
 */
package app.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.ClipAnalyticsTracker
import app.clips2.ClipsManager
import app.flow.factory.Endpoint
import com.torsano.domain.entities.clips.Clip

class ClipShareViewModelFactory(
    private val component: PagerMarker,
    private val scope: Endpoint,
    private val source: Clip,
    private val dispatcher: ClipAnalyticsTracker,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Both casts throw ClassCastException if the component or the provided manager is a
        // different implementation.
        val clipsComponent = component as StateHolderImpl
        val clipsManager = clipsComponent.source.clipsManagerProvider.get() as ClipsManager

        // The cast to T is unchecked, so callers must request ClipShareViewModel.
        return ClipShareViewModel(
            scope = scope,
            source = source,
            tracker = dispatcher,
            contentManager = clipsManager,
        ) as T
    }
}
