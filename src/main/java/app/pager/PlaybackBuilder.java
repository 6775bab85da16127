package app.pager;

import javax.inject.Provider;

import app.analytics2.ClipAnalyticsTracker;
import app.clips4.ClipCategoryFilter;
import app.clips4.GetClipFollowFeatureCategoryUseCase;
import app.di2.EndpointComponent;
import app.inject.ImagePreloader;
import app.inject.LinkOpener;
import app.player.PlayerControllerBase;
import com.torsano.domain.entities.clips.Clip;
import com.torsano.ui.pager.ClipPagerViewModel;
import com.torsano.ui.pager.ClipViewModel;

/**
 * Builds a clip page's view model from the caller's clip, pager and share view models and the component's preloader, link opener and player.
 */
public final class PlaybackBuilder {
    public final Provider imagePreloaderProvider;
    // The component hands its TrackingContext here; get() needs it to be a LinkOpener.
    public final Object linkOpener;
    public final Provider playerProvider;

    public PlaybackBuilder(Provider imagePreloaderProvider, Object linkOpener, Provider playerProvider) {
        this.imagePreloaderProvider = imagePreloaderProvider;
        this.linkOpener = linkOpener;
        this.playerProvider = playerProvider;
    }

    public final ClipViewModel get(Clip clip, boolean isEmbedded, ClipAnalyticsTracker clipPagerAnalyticsTracker, ClipPagerViewModel clipPagerViewModel, ClipShareViewModel clipShareViewModel, EndpointComponent scopeContainer) {
        // A provider of the wrong type fails here with ClassCastException.
        return new ClipViewModel(clip, isEmbedded, clipPagerAnalyticsTracker, clipPagerViewModel, clipShareViewModel, scopeContainer, (ImagePreloader) this.imagePreloaderProvider.get(), (LinkOpener) this.linkOpener, (PlayerControllerBase) this.playerProvider.get(), new GetClipFollowFeatureCategoryUseCase(), new ClipCategoryFilter());
    }
}
