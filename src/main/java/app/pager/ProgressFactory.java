package app.pager;

import app.analytics2.ClipAnalyticsTracker;
import app.flow.factory.Endpoint;
import com.torsano.domain.entities.clips.Clip;

/**
 * Creates ClipPagerViewModel2 from the caller's own arguments.
 */
public interface ProgressFactory {
    ClipPagerViewModel2 create(Endpoint scope, Clip clip, ClipAnalyticsTracker clipTracker);
}
