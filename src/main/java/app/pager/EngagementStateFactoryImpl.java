/*
 * Passes a data source and component to EngagementStateBuilder, which returns a new
 * StoryPagerViewModel with the component's services added.
 */
package app.pager;

import app.di2.EndpointComponent;
import app.flow.factory.StorytellerDataSource;
import com.torsano.ui.pager.StoryPagerViewModel;

public final class EngagementStateFactoryImpl {
    public final EngagementStateBuilder builder;

    public EngagementStateFactoryImpl(EngagementStateBuilder builder) {
        this.builder = builder;
    }

    public final StoryPagerViewModel create(StorytellerDataSource dataSource, EndpointComponent scope) {
        // Nothing is cached: each call builds another view model.
        return this.builder.get(dataSource, scope);
    }
}
