/*
 * Gives the lifecycle provider a ClipLikeViewModel built from the scope, clip and tracker it was
 * constructed with.
 */
package app.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.ClipAnalyticsTracker
import app.flow.factory.Endpoint
import com.torsano.domain.entities.clips.Clip

/**
 * Builds the like view model (ClipLikeViewModel) of a clip page.
 */
class ClipLikeViewModelFactory(
    private val host: PagerEventSource?,
    private val scope: Endpoint,
    private val clip: Clip,
    private val tracker: ClipAnalyticsTracker,
) : ViewModelProvider.Factory {
    /**
     * Any modelClass yields a new ClipLikeViewModel; the cast is unchecked, so the requested type
     * is not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ClipLikeViewModel(scope, clip, tracker) as T
}
