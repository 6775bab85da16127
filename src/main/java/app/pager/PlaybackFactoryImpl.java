/*
 * Implements PlaybackFactory by delegating to PlaybackBuilder, which combines the caller's clip,
 * pager and share view models and component with the preloader, link opener and player it holds.
 */
package app.pager;

import app.analytics2.ClipAnalyticsTracker;
import app.di2.EndpointComponent;
import com.torsano.domain.entities.clips.Clip;
import com.torsano.ui.pager.ClipPagerViewModel;
import com.torsano.ui.pager.ClipViewModel;

public final class PlaybackFactoryImpl implements PlaybackFactory {
    public final PlaybackBuilder builder;

    public PlaybackFactoryImpl(PlaybackBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final ClipViewModel create(Clip clip, boolean isEmbedded, ClipAnalyticsTracker clipPagerAnalyticsTracker, ClipPagerViewModel clipPagerViewModel, ClipShareViewModel clipShareViewModel, EndpointComponent scopeContainer) {
        // Each call gets a new ClipViewModel along with a fresh
        // GetClipFollowFeatureCategoryUseCase and ClipCategoryFilter.
        return this.builder.get(clip, isEmbedded, clipPagerAnalyticsTracker, clipPagerViewModel, clipShareViewModel, scopeContainer);
    }
}
