package app.engagement;

import javax.inject.Provider;

import app.constants.Constants;
import app.flow.factory.StorytellerDataSource;
import app.inject.ImagePreloader;
import app.player.PlayerControllerBase;
import com.torsano.logging.LoggingService;
import com.torsano.ui.pager.StoryViewModel;
import com.torsano.ui.pager.pages.VideoViewModel;

/**
 * Builds a video page's view model from the page's own arguments and the component's preloader,
 * player and logging service.
 */
public final class EngagementBuilder {
    public final Provider imagePreloaderProvider;
    public final Provider playerProvider;
    public final Provider loggingServiceProvider;

    public EngagementBuilder(Provider imagePreloaderProvider, Provider playerProvider, Provider loggingServiceProvider) {
        this.imagePreloaderProvider = imagePreloaderProvider;
        this.playerProvider = playerProvider;
        this.loggingServiceProvider = loggingServiceProvider;
    }

    public final VideoViewModel get(StorytellerDataSource dataSource, StoryViewModel storyViewModel, String storyId, String pageId, Constants scope) {
        // A provider of the wrong type fails here with ClassCastException.
        return new VideoViewModel(dataSource, storyViewModel, storyId, pageId, scope,
                (ImagePreloader) this.imagePreloaderProvider.get(),
                (PlayerControllerBase) this.playerProvider.get(),
                (LoggingService) this.loggingServiceProvider.get());
    }
}
