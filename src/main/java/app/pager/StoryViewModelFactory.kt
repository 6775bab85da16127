package app.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callbacks.StorytellerUiCallbacks
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.pager.StoryPagerViewModel
import com.torsano.ui.pager.StoryViewModel

class StoryViewModelFactory(
    private val component: StoryComponent,
    private val clipId: String,
    private val pagerModel: StoryPagerViewModel,
    private val playbackMode: PlaybackMode,
    private val callbacks: StorytellerUiCallbacks
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws ClassCastException unless the component is a StoryComponentImpl.
        val dependencies = (component as StoryComponentImpl).dependencies
        // modelClass is ignored: every request gets a new StoryViewModel with services taken from
        // the providers at creation time.
        return StoryViewModel(
            clipId,
            pagerModel,
            playbackMode,
            callbacks,
            dependencies.preloadServiceProvider.get(),
            dependencies.linkServiceProvider.get(),
            dependencies.downloadServiceProvider.get(),
            dependencies.loggingServiceProvider.get(),
        ) as T
    }
}
