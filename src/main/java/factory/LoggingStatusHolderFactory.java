/*
 * A Dagger factory that pulls a LoggingService and a ContentStatusRepository from two providers
 * and wraps them in a new LoggingStatusHolder on each get.
 */
package factory;

import app.factory2.LoggingStatusHolder;
import javax.inject.Provider;

import com.torsano.logging.LoggingService;
import app.stories.ContentStatusRepository;
import dagger.internal.Factory;

public final class LoggingStatusHolderFactory implements Factory {
    public final Provider loggingServiceProvider;
    public final Provider statusRepoProvider;

    public LoggingStatusHolderFactory(Provider loggingServiceProvider, Provider statusRepoProvider) {
        this.loggingServiceProvider = loggingServiceProvider;
        this.statusRepoProvider = statusRepoProvider;
    }

    @Override
    public final Object get() {
        // Both providers are raw, so each result is cast in constructor-argument order; a
        // mismatched binding throws ClassCastException before the holder is built.
        LoggingService loggingService = (LoggingService) this.loggingServiceProvider.get();
        ContentStatusRepository contentStatusRepository = (ContentStatusRepository) this.statusRepoProvider.get();
        return new LoggingStatusHolder(loggingService, contentStatusRepository);
    }
}
