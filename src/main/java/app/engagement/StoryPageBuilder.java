/*
 * Creates a poll page's view model. Here the playback mode comes last among the caller's
 * arguments, after scope, and the player and video preload service follow it.
 */
package app.engagement;

import javax.inject.Provider;

import app.constants.Constants;
import app.flow.factory.StorytellerDataSource;
import app.player.PlayerControllerBase;
import app.preload.VideoPreloadService;
import com.torsano.ui.pager.StoryViewModel;
import com.torsano.ui.pager.pages.PollViewModel;

/**
 * Builds a poll page's view model from the page's own arguments and the component's player and
 * video preloading.
 */
public final class StoryPageBuilder {
    public final Provider playerProvider;
    public final Provider videoPreloadServiceProvider;

    public StoryPageBuilder(Provider playerProvider, Provider videoPreloadServiceProvider) {
        this.playerProvider = playerProvider;
        this.videoPreloadServiceProvider = videoPreloadServiceProvider;
    }

    public final PollViewModel get(StorytellerDataSource dataSource, StoryViewModel storyViewModel, String storyId, String pageId, Constants scope, String playbackMode) {
        // The player is fetched before the preload service on each call; either cast throws
        // ClassCastException if its provider is bound to another type.
        return new PollViewModel(dataSource, storyViewModel, storyId, pageId, scope, playbackMode,
                (PlayerControllerBase) this.playerProvider.get(),
                (VideoPreloadService) this.videoPreloadServiceProvider.get());
    }
}
