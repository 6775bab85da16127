package app.pager;

import app.analytics2.ClipAnalyticsTracker;
import app.flow.factory.Endpoint;
import com.torsano.domain.entities.clips.Clip;

/**
 * Creates ClipLikeViewModel from the caller's own arguments.
 */
public interface ProgressFactory {
    ClipLikeViewModel create(Endpoint scope, Clip clip, ClipAnalyticsTracker clipTracker);
}
