/*
 * Implements ClipViewFactory by passing each create call straight to a ClipViewBuilder, which adds
 * the component's services to the caller's arguments.
 */
package app.pager;

import app.di2.EndpointComponent;
import com.torsano.domain.entities.PlaybackMode;
import com.torsano.ui.pager.StoryPagerViewModel;
import com.torsano.ui.pager.StoryViewModel;

public final class ClipViewFactoryImpl implements ClipViewFactory {
    public final ClipViewBuilder builder;

    public ClipViewFactoryImpl(ClipViewBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final StoryViewModel create(String storyId, StoryPagerViewModel storyPagerViewModel, PlaybackMode playbackMode, EndpointComponent appComponent) {
        // Each call yields a new StoryViewModel, and the builder reads its providers anew each
        // time.
        return this.builder.get(storyId, storyPagerViewModel, playbackMode, appComponent);
    }
}
