package stories;

import javax.inject.Provider;

import dagger.internal.Factory;
import ads.GetAdsBetweenPagesUseCase;
import app.flow.factory.StoryAdsRepository;

/**
 * A new GetAdsBetweenPagesUseCase on every get(), from the providers' current values; nothing is cached here.
 */
public final class StoryListFactory implements Factory {
    public final Provider storyAdsRepositoryProvider;

    public StoryListFactory(Provider storyAdsRepositoryProvider) {
        this.storyAdsRepositoryProvider = storyAdsRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new GetAdsBetweenPagesUseCase((StoryAdsRepository) this.storyAdsRepositoryProvider.get());
    }
}
