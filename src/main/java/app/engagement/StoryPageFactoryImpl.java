/*
 * Creates poll page view models by forwarding all six arguments, playback mode last, to
 * StoryPageBuilder.get; the held builder is its only state.
 */
package app.engagement;

import app.constants.Constants;
import app.flow.factory.StorytellerDataSource;
import com.torsano.ui.pager.StoryViewModel;
import com.torsano.ui.pager.pages.PollViewModel;

public final class StoryPageFactoryImpl {
    public final StoryPageBuilder builder;

    public StoryPageFactoryImpl(StoryPageBuilder builder) {
        this.builder = builder;
    }

    public final PollViewModel create(StorytellerDataSource dataSource, StoryViewModel storyViewModel, String storyId, String pageId, Constants scope, String playbackMode) {
        return this.builder.get(dataSource, storyViewModel, storyId, pageId, scope, playbackMode);
    }
}
