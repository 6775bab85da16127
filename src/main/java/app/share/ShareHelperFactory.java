package app.share;

import android.content.Context;

import javax.inject.Provider;

import app.download.DownloadService;
import com.torsano.logging.LoggingService;
import dagger.internal.Factory;

public final class ShareHelperFactory implements Factory {
    public final Provider contextProvider;
    public final Provider loggingServiceProvider;

    public ShareHelperFactory(Provider contextProvider, Provider loggingServiceProvider) {
        this.contextProvider = contextProvider;
        this.loggingServiceProvider = loggingServiceProvider;
    }

    @Override
    public final Object get() {
        // The service that downloads a page's media before it is shared. Each call builds a new
        // one.
        Context context = (Context) this.contextProvider.get();
        LoggingService loggingService = (LoggingService) this.loggingServiceProvider.get();
        return new DownloadService(context, loggingService);
    }
}
