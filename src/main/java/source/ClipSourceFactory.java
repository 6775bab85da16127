/*
 * Supplies a ClipFeedRepository through Dagger's raw Factory interface, built from a clips API, a
 * search API and the user's attributes, each held as a provider.
 */
package source;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.clips3.ClipFeedRepository;
import com.torsano.api2.SearchApi;
import com.torsano.clipfeed2.ClipFeedApi;
import com.torsano.domain.usecases.attributes.UserAttributes;

/**
 * A new ClipFeedRepository on every get(), from the providers' current values; nothing is cached here.
 */
public final class ClipSourceFactory implements Factory {
    public final Provider clipsApiProvider;
    public final Provider searchApiProvider;
    public final Provider userAttributesProvider;

    public ClipSourceFactory(Provider clipsApiProvider, Provider searchApiProvider, Provider userAttributesProvider) {
        this.clipsApiProvider = clipsApiProvider;
        this.searchApiProvider = searchApiProvider;
        this.userAttributesProvider = userAttributesProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so the providers are asked in field order. A
        // provider whose value is not of the cast type throws ClassCastException before the
        // repository is built.
        return new ClipFeedRepository((ClipFeedApi) this.clipsApiProvider.get(), (SearchApi) this.searchApiProvider.get(), (UserAttributes) this.userAttributesProvider.get());
    }
}
