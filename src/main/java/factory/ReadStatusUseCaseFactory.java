/*
 * A Dagger factory that combines a ReadStatusService and a ContentStatusRepository into a new
 * ReadStatusUseCase whenever get is called.
 */
package factory;

import app.factory2.ReadStatusUseCase;

import javax.inject.Provider;

import storyteller.prefs.ReadStatusService;
import app.stories.ContentStatusRepository;
import dagger.internal.Factory;

public final class ReadStatusUseCaseFactory implements Factory {
    public final Provider readStatusServiceProvider;
    public final Provider statusRepoProvider;

    public ReadStatusUseCaseFactory(Provider readStatusServiceProvider, Provider statusRepoProvider) {
        this.readStatusServiceProvider = readStatusServiceProvider;
        this.statusRepoProvider = statusRepoProvider;
    }

    @Override
    public final Object get() {
        // Each provider is asked again on every get and its raw result cast, so an unexpected
        // binding type surfaces here as ClassCastException.
        ReadStatusService readStatusService = (ReadStatusService) this.readStatusServiceProvider.get();
        ContentStatusRepository contentStatusRepository = (ContentStatusRepository) this.statusRepoProvider.get();
        return new ReadStatusUseCase(readStatusService, contentStatusRepository);
    }
}
