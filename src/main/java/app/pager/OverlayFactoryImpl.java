/*
 * Implements OverlayFactory through OverlayBuilder, which builds a ClipCategoryFollowViewModel
 * from the caller's arguments alone.
 */
package app.pager;

import app.analytics2.ClipAnalyticsTracker;
import app.flow.factory.Endpoint;
import com.torsano.domain.entities.clips.Clip;

public final class OverlayFactoryImpl implements OverlayFactory {
    public final OverlayBuilder builder;

    public OverlayFactoryImpl(OverlayBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final ClipCategoryFollowViewModel create(Endpoint scope, Clip clip, ClipAnalyticsTracker tracker) {
        // No component services are involved, so each call just constructs a new view model.
        return this.builder.get(scope, clip, tracker);
    }
}
