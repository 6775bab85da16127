package gallery;

import javax.inject.Provider;

import app.ads.DelegateAdProvider;
import app.repository.ClipsRepositoryApi;
import dagger.internal.Factory;
import storyteller.delegate.StorytellerDependencies;

public final class ClipPagerFactory implements Factory {

    public final Provider adRequester;
    public final Provider clipsRepository;

    public ClipPagerFactory(Provider adRequester, Provider clipsRepository) {
        this.adRequester = adRequester;
        this.clipsRepository = clipsRepository;
    }

    @Override
    public final Object get() {
        // A new DelegateAdProvider per get(): the scope's clips repository, and the dependencies
        // through which the integrating app's delegate is asked for ads.
        return new DelegateAdProvider((ClipsRepositoryApi) this.clipsRepository.get(),
                (StorytellerDependencies) this.adRequester.get());
    }
}
