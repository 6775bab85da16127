/*
 * A Dagger factory that assembles a PageReadTracker from an InteractionServiceHolder, a
 * LoggingService and a SavePageAndStoryStatusUseCase. Each dependency is taken from its provider
 * when get runs, and every get builds a new tracker and queries all three providers again. Whether
 * trackers share those dependencies therefore depends on how the providers are scoped.
 */
package factory;

import app.factory2.InteractionServiceHolder;
import app.factory2.PageReadTracker;
import app.factory2.SavePageAndStoryStatusUseCase;
import javax.inject.Provider;

import com.torsano.logging.LoggingService;
import dagger.internal.Factory;

public final class PageReadTrackerFactory implements Factory {
    public final Provider interactionServiceHolderProvider;
    public final Provider loggingServiceProvider;
    public final Provider savePageAndStoryStatusUseCaseProvider;

    public PageReadTrackerFactory(Provider interactionServiceHolderProvider, Provider loggingServiceProvider, Provider savePageAndStoryStatusUseCaseProvider) {
        this.interactionServiceHolderProvider = interactionServiceHolderProvider;
        this.loggingServiceProvider = loggingServiceProvider;
        this.savePageAndStoryStatusUseCaseProvider = savePageAndStoryStatusUseCaseProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried in the order of the constructor's parameters; their raw
        // results are cast, so a wrong binding fails with ClassCastException before any tracker is
        // created.
        InteractionServiceHolder interactionServiceHolder = (InteractionServiceHolder) this.interactionServiceHolderProvider.get();
        LoggingService loggingService = (LoggingService) this.loggingServiceProvider.get();
        SavePageAndStoryStatusUseCase savePageAndStoryStatusUseCase = (SavePageAndStoryStatusUseCase) this.savePageAndStoryStatusUseCaseProvider.get();
        return new PageReadTracker(interactionServiceHolder, loggingService, savePageAndStoryStatusUseCase);
    }
}
