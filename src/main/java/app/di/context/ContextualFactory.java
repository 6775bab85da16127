/*
 * Dagger factory that builds a new ShareHandler on every get(). It pulls a Context, a
 * LoggingService and a ClipShareTextBuilder from its three providers, in that order.
 */
package app.di.context;

import android.content.Context;

import javax.inject.Provider;

import app.sharing.ClipShareTextBuilder;
import com.torsano.logging.LoggingService;

import dagger.internal.Factory;

public final class ContextualFactory implements Factory {
    public final Provider contextProvider;
    /**
     * get() casts this provider's value to LoggingService, so any other type throws
     * ClassCastException.
     */
    public final Provider repositoryProvider;
    /**
     * get() casts this provider's value to ClipShareTextBuilder.
     */
    public final Provider analyticsProvider;

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        LoggingService loggingService = (LoggingService) this.repositoryProvider.get();
        ClipShareTextBuilder sharingTextBuilder = (ClipShareTextBuilder) this.analyticsProvider.get();
        return new ShareHandler(context, loggingService, sharingTextBuilder);
    }

    /**
     * The context argument is typed as Factory. Dagger's Factory extends Provider, so it fits the
     * Provider field.
     */
    public ContextualFactory(Factory contextProvider, Provider repositoryProvider, Provider analyticsProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }
}
