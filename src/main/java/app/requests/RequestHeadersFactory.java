package app.requests;

import android.content.Context;
import javax.inject.Provider;

import com.torsano.init.ApiKeyInterceptor;
import com.torsano.logging.LoggingService;
import dagger.internal.Factory;
import storyteller.prefs.PreferenceService;

public final class RequestHeadersFactory implements Factory {
    public final Provider contextProvider;
    public final Provider preferenceServiceProvider;
    public final Provider loggingServiceProvider;

    public RequestHeadersFactory(Provider contextProvider, Provider preferenceServiceProvider, Provider loggingServiceProvider) {
        this.contextProvider = contextProvider;
        this.preferenceServiceProvider = preferenceServiceProvider;
        this.loggingServiceProvider = loggingServiceProvider;
    }

    @Override
    public final Object get() {
        // The interceptor that adds the API key and the SDK's headers to every request of the
        // OkHttp client. Each call builds a new one.
        PreferenceService preferenceService = (PreferenceService) this.preferenceServiceProvider.get();
        LoggingService loggingService = (LoggingService) this.loggingServiceProvider.get();
        return new ApiKeyInterceptor((Context) this.contextProvider.get(), preferenceService, loggingService);
    }
}
