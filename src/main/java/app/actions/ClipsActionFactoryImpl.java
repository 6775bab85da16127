/*
 * Passes create() straight to ClipsActionBuilder.get with the same arguments, so each call yields
 * a new ClipShareViewModel that holds the builder's clips manager.
 */
package app.actions;

import app.analytics2.ClipAnalyticsTracker;
import app.flow.factory.Endpoint;
import app.pager.ClipShareViewModel;
import com.torsano.domain.entities.clips.Clip;

public final class ClipsActionFactoryImpl {
    public final ClipsActionBuilder builder;

    public ClipsActionFactoryImpl(ClipsActionBuilder builder) {
        this.builder = builder;
    }

    public final ClipShareViewModel create(Endpoint scope, Clip source, ClipAnalyticsTracker tracker) {
        return this.builder.get(scope, source, tracker);
    }
}
