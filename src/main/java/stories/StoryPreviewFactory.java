package stories;

import javax.inject.Provider;

import dagger.internal.Factory;
import ads.StoryAdsProvider;
import app.flow.factory.StoryAdsRepository;

/**
 * A new StoryAdsProvider on every get(), from the providers' current values; nothing is cached here.
 */
public final class StoryPreviewFactory implements Factory {
    public final Provider storyAdsRepositoryProvider;

    public StoryPreviewFactory(Provider storyAdsRepositoryProvider) {
        this.storyAdsRepositoryProvider = storyAdsRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new StoryAdsProvider((StoryAdsRepository) this.storyAdsRepositoryProvider.get());
    }
}
