package app.pager;

import javax.inject.Provider;

import app.di2.EndpointComponent;
import app.download.DownloadService;
import app.inject.ImagePreloader;
import app.inject.LinkOpener;
import com.torsano.domain.entities.PlaybackMode;
import com.torsano.logging.LoggingService;
import com.torsano.ui.pager.StoryPagerViewModel;
import com.torsano.ui.pager.StoryViewModel;

/**
 * Builds a story's view model from the caller's story, pager view model, playback mode and scope and the component's preloader, link opener, download and logging services.
 */
public final class ClipViewBuilder {
    public final Provider imagePreloaderProvider;
    // The component hands its TrackingContext here; get() needs it to be a LinkOpener.
    public final Object linkOpener;
    public final Provider downloadServiceProvider;
    public final Provider loggingServiceProvider;

    public ClipViewBuilder(Provider imagePreloaderProvider, Object linkOpener, Provider downloadServiceProvider, Provider loggingServiceProvider) {
        this.imagePreloaderProvider = imagePreloaderProvider;
        this.linkOpener = linkOpener;
        this.downloadServiceProvider = downloadServiceProvider;
        this.loggingServiceProvider = loggingServiceProvider;
    }

    public final StoryViewModel get(String storyId, StoryPagerViewModel storyPagerViewModel, PlaybackMode playbackMode, EndpointComponent appComponent) {
        // A provider of the wrong type fails here with ClassCastException.
        return new StoryViewModel(storyId, storyPagerViewModel, playbackMode, appComponent, (ImagePreloader) this.imagePreloaderProvider.get(), (LinkOpener) this.linkOpener, (DownloadService) this.downloadServiceProvider.get(), (LoggingService) this.loggingServiceProvider.get());
    }
}
