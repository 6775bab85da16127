package app.pager;

import app.analytics2.ClipAnalyticsTracker;
import app.flow.factory.Endpoint;
import com.torsano.domain.entities.clips.Clip;

/**
 * Creates ClipCategoryFollowViewModel from the caller's own arguments.
 */
public interface OverlayFactory {
    ClipCategoryFollowViewModel create(Endpoint scope, Clip clip, ClipAnalyticsTracker tracker);
}
