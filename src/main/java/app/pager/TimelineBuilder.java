package app.pager;

import javax.inject.Provider;

import app.analytics2.ClipAnalyticsTracker;
import app.constants.Constants;
import com.torsano.ui.pager.ClipPagerViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Builds the clip pager's view model from the caller's scope and tracker and the component's screen events and IO scope.
 */
public final class TimelineBuilder {
    public final Provider screenEventsProvider;
    public final Provider ioScopeProvider;

    public TimelineBuilder(Provider screenEventsProvider, Provider ioScopeProvider) {
        this.screenEventsProvider = screenEventsProvider;
        this.ioScopeProvider = ioScopeProvider;
    }

    public final ClipPagerViewModel get(Constants scopeContainer, ClipAnalyticsTracker clipsAnalyticsTracker) {
        // A provider of the wrong type fails here with ClassCastException.
        return new ClipPagerViewModel(scopeContainer, clipsAnalyticsTracker, (MutableSharedFlow<PagerEvent>) this.screenEventsProvider.get(), (CoroutineScope) this.ioScopeProvider.get());
    }
}
