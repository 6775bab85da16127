/*
 * A Dagger factory that builds a QuizAnswerTracker by combining a SaveQuizAnswerUseCase and a
 * PlaybackSource drawn from their providers on each get.
 */
package factory;

import app.factory2.QuizAnswerTracker;
import app.factory2.SaveQuizAnswerUseCase;
import javax.inject.Provider;

import app.analytics2.PlaybackSource;
import dagger.internal.Factory;

public final class QuizAnswerTrackerFactory implements Factory {
    public final Provider saveQuizAnswerUseCaseProvider;
    public final Provider playbackSourceProvider;

    public QuizAnswerTrackerFactory(Provider saveQuizAnswerUseCaseProvider, Provider playbackSourceProvider) {
        this.saveQuizAnswerUseCaseProvider = saveQuizAnswerUseCaseProvider;
        this.playbackSourceProvider = playbackSourceProvider;
    }

    @Override
    public final Object get() {
        // Both providers are raw and their results are cast, so a binding of the wrong type throws
        // ClassCastException here; every call constructs a separate tracker.
        SaveQuizAnswerUseCase saveQuizAnswerUseCase = (SaveQuizAnswerUseCase) this.saveQuizAnswerUseCaseProvider.get();
        PlaybackSource playbackSource = (PlaybackSource) this.playbackSourceProvider.get();
        return new QuizAnswerTracker(saveQuizAnswerUseCase, playbackSource);
    }
}
