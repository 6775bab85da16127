/*
 * Declares the factory for a clip page's ClipViewModel; PlaybackFactoryImpl adds the component's
 * preloader, link opener and player.
 */
package app.pager;

import app.analytics2.ClipAnalyticsTracker;
import app.di2.EndpointComponent;
import com.torsano.domain.entities.clips.Clip;
import com.torsano.ui.pager.ClipPagerViewModel;
import com.torsano.ui.pager.ClipViewModel;

/**
 * Creates ClipViewModel from the caller's own arguments.
 */
public interface PlaybackFactory {
    /**
     * isEmbedded and the share view model pass unchanged to the ClipViewModel constructor.
     */
    ClipViewModel create(Clip clip, boolean isEmbedded, ClipAnalyticsTracker clipPagerAnalyticsTracker, ClipPagerViewModel clipPagerViewModel, ClipShareViewModel clipShareViewModel, EndpointComponent scopeContainer);
}
