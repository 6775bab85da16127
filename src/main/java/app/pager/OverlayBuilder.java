package app.pager;

import app.analytics2.ClipAnalyticsTracker;
import app.flow.factory.Endpoint;
import com.torsano.domain.entities.clips.Clip;

/**
 * Builds a clip's category follow view model; every argument is the caller's own.
 */
public final class OverlayBuilder {
    public final ClipCategoryFollowViewModel get(Endpoint scope, Clip clip, ClipAnalyticsTracker tracker) {
        return new ClipCategoryFollowViewModel(scope, clip, tracker);
    }
}
