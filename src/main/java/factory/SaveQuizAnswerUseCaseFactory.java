/*
 * A Dagger factory that produces a new SaveQuizAnswerUseCase per get, using the
 * ContentStatusRepository its provider currently supplies.
 */
package factory;

import app.factory2.SaveQuizAnswerUseCase;

import javax.inject.Provider;

import app.stories.ContentStatusRepository;
import dagger.internal.Factory;

public final class SaveQuizAnswerUseCaseFactory implements Factory {
    public final Provider statusRepoProvider;

    public SaveQuizAnswerUseCaseFactory(Provider statusRepoProvider) {
        this.statusRepoProvider = statusRepoProvider;
    }

    @Override
    public final Object get() {
        // The raw provider's value is cast, so a mismatched binding raises ClassCastException
        // before construction.
        ContentStatusRepository contentStatusRepository = (ContentStatusRepository) this.statusRepoProvider.get();
        return new SaveQuizAnswerUseCase(contentStatusRepository);
    }
}
