/*
 * Creates a video page's view model by handing each argument, unchanged and in the same order, to
 * the held EngagementBuilder.
 */
package app.engagement;

import app.constants.Constants;
import app.flow.factory.StorytellerDataSource;
import com.torsano.ui.pager.StoryViewModel;
import com.torsano.ui.pager.pages.VideoViewModel;

public final class EngagementFactoryImpl {
    public final EngagementBuilder builder;

    public EngagementFactoryImpl(EngagementBuilder builder) {
        this.builder = builder;
    }

    /**
     * The builder adds the preloader, player and logging service, so callers pass only the page's
     * own arguments.
     */
    public final VideoViewModel create(StorytellerDataSource dataSource, StoryViewModel storyViewModel, String storyId, String pageId, Constants scope) {
        return this.builder.get(dataSource, storyViewModel, storyId, pageId, scope);
    }
}
