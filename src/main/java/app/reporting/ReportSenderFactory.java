/*
 * A Dagger factory that holds five providers and, on each get, pulls one dependency from each and
 * builds a new InteractionsDaemon from them. The providers are untyped, so each result is cast to
 * the type the daemon's constructor takes; a provider giving another type throws
 * ClassCastException only when get runs.
 */
package app.reporting;

import android.content.Context;

import javax.inject.Provider;

import app.activity.InteractionService;
import com.torsano.api.StoryApi;
import com.torsano.logging.LoggingService;
import connectivity.InteractionsDaemon;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public final class ReportSenderFactory implements Factory {
    public final Provider interactionServiceProvider;
    public final Provider authorizedApiServiceProvider;
    public final Provider okHttpClientProvider;
    public final Provider loggingServiceProvider;
    public final Provider contextProvider;

    /**
     * Stores the providers without calling them, so nothing is created until get runs.
     */
    public ReportSenderFactory(Provider interactionServiceProvider, Provider authorizedApiServiceProvider, Provider okHttpClientProvider, Provider loggingServiceProvider, Provider contextProvider) {
        this.interactionServiceProvider = interactionServiceProvider;
        this.authorizedApiServiceProvider = authorizedApiServiceProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.loggingServiceProvider = loggingServiceProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The daemon that sends the recorded interactions and user activity. Dependencies are
        // fetched in constructor order; each call builds a new daemon.
        InteractionService interactionService = (InteractionService) this.interactionServiceProvider.get();
        // The provider named for the authorized API service is read as a StoryApi, the daemon's
        // second constructor argument.
        StoryApi storyApi = (StoryApi) this.authorizedApiServiceProvider.get();
        OkHttpClient okHttpClient = (OkHttpClient) this.okHttpClientProvider.get();
        LoggingService loggingService = (LoggingService) this.loggingServiceProvider.get();
        Context context = (Context) this.contextProvider.get();
        return new InteractionsDaemon(interactionService, storyApi, okHttpClient, loggingService, context);
    }
}
