/*
 * Builds a StoryViewModel for one clip id from the pager view model, the playback mode, the
 * endpoint component and four services taken from the given application component.
 */
package app.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.EndpointComponent
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.pager.StoryPagerViewModel
import com.torsano.ui.pager.StoryViewModel

class StoryViewModelFactory(
    private val module: AppComponent,
    private val clipId: String,
    private val pagerModel: StoryPagerViewModel,
    private val playbackMode: PlaybackMode,
    private val callbacks: EndpointComponent
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The services come from the SDK's application component.
        val dependencies = module
        // The unchecked cast ignores modelClass, so asking for another view model class fails only
        // later, where the caller uses the result as that type.
        @Suppress("UNCHECKED_CAST")
        return StoryViewModel(
            clipId,
            pagerModel,
            playbackMode,
            callbacks,
            dependencies.cacheManager.get(),
            dependencies.linkOpenerProvider.get(),
            dependencies.downloadServiceProvider.get(),
            dependencies.loggingServiceProvider.get(),
        ) as T
    }
}
