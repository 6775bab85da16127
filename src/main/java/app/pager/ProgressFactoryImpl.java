/*
 * Implements ProgressFactory through ProgressBuilder, which constructs a ClipLikeViewModel from
 * the scope, clip and tracker alone.
 */
package app.pager;

import app.analytics2.ClipAnalyticsTracker;
import app.flow.factory.Endpoint;
import com.torsano.domain.entities.clips.Clip;

public final class ProgressFactoryImpl implements ProgressFactory {
    public final ProgressBuilder builder;

    public ProgressFactoryImpl(ProgressBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final ClipLikeViewModel create(Endpoint scope, Clip clip, ClipAnalyticsTracker clipTracker) {
        // Each call builds a new view model whose lazy dependencies resolve on first use.
        return this.builder.get(scope, clip, clipTracker);
    }
}
