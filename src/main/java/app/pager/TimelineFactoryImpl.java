/*
 * Passes the scope and tracker to TimelineBuilder, which adds the component's screen events and IO
 * scope to build a ClipPagerViewModel.
 */
package app.pager;

import app.analytics2.ClipAnalyticsTracker;
import app.constants.Constants;
import com.torsano.ui.pager.ClipPagerViewModel;

public final class TimelineFactoryImpl {
    public final TimelineBuilder builder;

    public TimelineFactoryImpl(TimelineBuilder builder) {
        this.builder = builder;
    }

    public final ClipPagerViewModel create(Constants scopeContainer, ClipAnalyticsTracker clipsAnalyticsTracker) {
        // A new view model is returned on every call.
        return this.builder.get(scopeContainer, clipsAnalyticsTracker);
    }
}
