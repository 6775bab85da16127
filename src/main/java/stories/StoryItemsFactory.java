package stories;

import javax.inject.Provider;

import dagger.internal.Factory;
import ads.GetAdsBetweenStoriesUseCase;
import app.flow.factory.StoryAdsRepository;

/**
 * A new GetAdsBetweenStoriesUseCase on every get(), from the providers' current values; nothing is cached here.
 */
public final class StoryItemsFactory implements Factory {
    public final Provider storyAdsRepositoryProvider;

    public StoryItemsFactory(Provider storyAdsRepositoryProvider) {
        this.storyAdsRepositoryProvider = storyAdsRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new GetAdsBetweenStoriesUseCase((StoryAdsRepository) this.storyAdsRepositoryProvider.get());
    }
}
