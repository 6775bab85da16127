/*
 * A Dagger factory that wraps the ContentStatusRepository from its provider in a new
 * SavePageAndStoryStatusUseCase on each get.
 */
package factory;

import app.factory2.SavePageAndStoryStatusUseCase;

import javax.inject.Provider;

import app.stories.ContentStatusRepository;
import dagger.internal.Factory;

public final class SavePageAndStoryStatusUseCaseFactory implements Factory {
    public final Provider statusRepoProvider;

    public SavePageAndStoryStatusUseCaseFactory(Provider statusRepoProvider) {
        this.statusRepoProvider = statusRepoProvider;
    }

    @Override
    public final Object get() {
        // The raw provider result is cast, so a repository binding of another type fails with
        // ClassCastException.
        ContentStatusRepository contentStatusRepository = (ContentStatusRepository) this.statusRepoProvider.get();
        return new SavePageAndStoryStatusUseCase(contentStatusRepository);
    }
}
