package app.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.ClipAnalyticsTracker
import com.torsano.domain.entities.clips.Clip
import app.flow.factory.Endpoint

class ClipFollowViewModelFactory(
    private val host: PagerComponent?,
    private val sessionRepository: Endpoint,
    private val clipRepository: Clip,
    private val scope: ClipAnalyticsTracker,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and ClipCategoryFollowViewModel is always returned; it takes its
        // clips use cases from the scope's component.
        @Suppress("UNCHECKED_CAST")
        return ClipCategoryFollowViewModel(
            sessionRepository,
            clipRepository,
            scope,
        ) as T
    }
}
