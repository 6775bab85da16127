package stories;

import javax.inject.Provider;

import dagger.internal.Factory;
import ads.StoryAdsLoader;
import app.flow.factory.StoryAdsRepository;

/**
 * A new StoryAdsLoader on every get(), from the providers' current values; nothing is cached here.
 */
public final class StoriesSourceFactory implements Factory {
    public final Provider storyAdsRepositoryProvider;

    public StoriesSourceFactory(Provider storyAdsRepositoryProvider) {
        this.storyAdsRepositoryProvider = storyAdsRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new StoryAdsLoader((StoryAdsRepository) this.storyAdsRepositoryProvider.get());
    }
}
