/*
 * Builds a StoryPagerViewModel for any requested class from the data source, the endpoint
 * component and three providers read from the application component.
 */
package app.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.EndpointComponent
import app.di2.ComponentHolder2
import app.flow.factory.StorytellerDataSource
import com.torsano.ui.pager.StoryPagerViewModel

internal class StoryPagerViewModelFactory(
    private val scope: StorytellerDataSource,
    private val callbacks: EndpointComponent
) : ViewModelProvider.Factory {
    /**
     * The holder's component is cast to AppComponent, so any other component type throws here;
     * each create call reads the providers again.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The services come from the SDK's application component.
        val dependencies = ComponentHolder2.storytellerComponent() as AppComponent
        // modelClass is never checked, so the cast only holds when StoryPagerViewModel is what the
        // caller asked for.
        @Suppress("UNCHECKED_CAST")
        return StoryPagerViewModel(
            scope,
            callbacks,
            dependencies.interactionServiceProvider.get(),
            dependencies.timerProvider.get(),
            dependencies.storytellerScopeProvider.get()
        ) as T
    }
}
