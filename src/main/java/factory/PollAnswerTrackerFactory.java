/*
 * A Dagger factory that creates a PollAnswerTracker from a SavePollAnswerUseCase and a
 * PlaybackSource, both fetched from their providers each time get is called.
 */
package factory;

import app.factory2.PollAnswerTracker;
import app.factory2.SavePollAnswerUseCase;
import javax.inject.Provider;

import app.analytics2.PlaybackSource;
import dagger.internal.Factory;

public final class PollAnswerTrackerFactory implements Factory {
    public final Provider savePollAnswerUseCaseProvider;
    public final Provider playbackSourceProvider;

    public PollAnswerTrackerFactory(Provider savePollAnswerUseCaseProvider, Provider playbackSourceProvider) {
        this.savePollAnswerUseCaseProvider = savePollAnswerUseCaseProvider;
        this.playbackSourceProvider = playbackSourceProvider;
    }

    @Override
    public final Object get() {
        // Each value is cast from a raw provider, so a mismatched binding throws
        // ClassCastException before construction; a new tracker is returned on every call.
        SavePollAnswerUseCase savePollAnswerUseCase = (SavePollAnswerUseCase) this.savePollAnswerUseCaseProvider.get();
        PlaybackSource playbackSource = (PlaybackSource) this.playbackSourceProvider.get();
        return new PollAnswerTracker(savePollAnswerUseCase, playbackSource);
    }
}
