package app.pager;

import javax.inject.Provider;

import app.activity.InteractionService;
import app.di2.EndpointComponent;
import app.flow.factory.StorytellerDataSource;
import com.torsano.ui.pager.StoryPagerViewModel;
import events.EventSource;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the story pager's view model from the caller's data source and scope and the component's interaction service, screen events and IO scope.
 */
public final class EngagementStateBuilder {
    public final Provider interactionServiceProvider;
    public final Provider screenEventsProvider;
    public final Provider ioScopeProvider;

    public EngagementStateBuilder(Provider interactionServiceProvider, Provider screenEventsProvider, Provider ioScopeProvider) {
        this.interactionServiceProvider = interactionServiceProvider;
        this.screenEventsProvider = screenEventsProvider;
        this.ioScopeProvider = ioScopeProvider;
    }

    public final StoryPagerViewModel get(StorytellerDataSource dataSource, EndpointComponent scope) {
        // A provider of the wrong type fails here with ClassCastException.
        return new StoryPagerViewModel(dataSource, scope, (InteractionService) this.interactionServiceProvider.get(), (EventSource) this.screenEventsProvider.get(), (CoroutineScope) this.ioScopeProvider.get());
    }
}
