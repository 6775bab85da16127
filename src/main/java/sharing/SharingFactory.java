/*
 * Supplies a ShareHandler through Dagger's raw Factory interface. The constructor stores four
 * providers, and get() resolves each one, casts it to the type ShareHandler takes and passes the
 * four values on.
 */
package sharing;

import android.content.Context;

import javax.inject.Provider;

import ads.StorySharingTextBuilder;
import app.flow.factory.Endpoint;
import com.torsano.logging.LoggingService;
import dagger.internal.Factory;

public final class SharingFactory implements Factory {
    /**
     * These are raw providers, so nothing is type-checked here. Each value is cast in get(), and a
     * value of another type fails there with a ClassCastException.
     */
    public final Provider contextProvider;
    public final Provider loggingServiceProvider;
    public final Provider sharingTextBuilderProvider;
    public final Provider scopeProvider;

    public SharingFactory(Provider contextProvider, Provider loggingServiceProvider, Provider sharingTextBuilderProvider, Provider scopeProvider) {
        this.contextProvider = contextProvider;
        this.loggingServiceProvider = loggingServiceProvider;
        this.sharingTextBuilderProvider = sharingTextBuilderProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object get() {
        // The scope's story and page sharing. Dependencies are fetched in constructor order; each
        // call builds a new handler.
        Context context = (Context) this.contextProvider.get();
        LoggingService loggingService = (LoggingService) this.loggingServiceProvider.get();
        StorySharingTextBuilder sharingTextBuilder = (StorySharingTextBuilder) this.sharingTextBuilderProvider.get();
        // The value cast to Endpoint is handed to the handler as its scope.
        Endpoint scope = (Endpoint) this.scopeProvider.get();
        return new ShareHandler(context, loggingService, sharingTextBuilder, scope);
    }
}
