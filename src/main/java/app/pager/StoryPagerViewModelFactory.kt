package app.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callbacks.StorytellerUiCallbacks
import app.flow.factory.StorytellerDataSource
import com.torsano.ui.pager.StoryPagerViewModel

internal class StoryPagerViewModelFactory(
    private val component: PagerComponent,
    private val scope: StorytellerDataSource,
    private val callbacks: StorytellerUiCallbacks
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast throws ClassCastException for any PagerComponent other than PagerComponentImpl.
        val dependencies = (component as PagerComponentImpl).dependencies
        // modelClass is ignored; a StoryPagerViewModel is always returned.
        return StoryPagerViewModel(
            scope,
            callbacks,
            dependencies.interactionServiceProvider.get(),
            dependencies.eventSourceProvider.get(),
            dependencies.scopeProvider.get()
        ) as T
    }
}
