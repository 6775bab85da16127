package stories;

import javax.inject.Provider;

import dagger.internal.Factory;
import ads.PageAdsLoader;
import app.flow.factory.StoryAdsRepository;

/**
 * A new PageAdsLoader on every get(), from the providers' current values; nothing is cached here.
 */
public final class StoriesTransformFactory implements Factory {
    public final Provider storyAdsRepositoryProvider;

    public StoriesTransformFactory(Provider storyAdsRepositoryProvider) {
        this.storyAdsRepositoryProvider = storyAdsRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new PageAdsLoader((StoryAdsRepository) this.storyAdsRepositoryProvider.get());
    }
}
