/*
 * Declares the factory that turns a story id, pager view model, playback mode and component into a
 * StoryViewModel.
 */
package app.pager;

import app.di2.EndpointComponent;
import com.torsano.domain.entities.PlaybackMode;
import com.torsano.ui.pager.StoryPagerViewModel;
import com.torsano.ui.pager.StoryViewModel;

/**
 * Creates StoryViewModel from the caller's own arguments.
 */
public interface ClipViewFactory {
    /**
     * ClipViewFactoryImpl answers this through ClipViewBuilder.get.
     */
    StoryViewModel create(String storyId, StoryPagerViewModel storyPagerViewModel, PlaybackMode playbackMode, EndpointComponent appComponent);
}
