package app.actions;

import javax.inject.Provider;

import app.analytics2.ClipAnalyticsTracker;
import app.clips2.ClipsManager;
import app.flow.factory.Endpoint;
import app.pager.ClipShareViewModel;
import com.torsano.domain.entities.clips.Clip;

/**
 * Builds a clip's share/like actions view model from the clip's own arguments and the component's
 * clips manager.
 */
public final class ClipsActionBuilder {
    public final Provider clipsManagerProvider;

    public ClipsActionBuilder(Provider clipsManagerProvider) {
        this.clipsManagerProvider = clipsManagerProvider;
    }

    public final ClipShareViewModel get(Endpoint scope, Clip source, ClipAnalyticsTracker tracker) {
        return new ClipShareViewModel(scope, source, tracker, (ClipsManager) this.clipsManagerProvider.get());
    }
}
