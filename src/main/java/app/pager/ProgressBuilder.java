package app.pager;

import app.analytics2.ClipAnalyticsTracker;
import app.flow.factory.Endpoint;
import com.torsano.domain.entities.clips.Clip;

/**
 * Builds a clip's like view model; every argument is the caller's own.
 */
public final class ProgressBuilder {
    public final ClipLikeViewModel get(Endpoint scope, Clip clip, ClipAnalyticsTracker clipTracker) {
        return new ClipLikeViewModel(scope, clip, clipTracker);
    }
}
