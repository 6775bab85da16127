package stories;

import javax.inject.Provider;

import dagger.internal.Factory;
import ads.ShouldRequestAdForStoryUseCase;
import app.flow.factory.StoryAdsRepository;

/**
 * A new ShouldRequestAdForStoryUseCase on every get(), from the providers' current values; nothing is cached here.
 */
public final class StoryProgressFactory implements Factory {
    public final Provider storyAdsRepositoryProvider;

    public StoryProgressFactory(Provider storyAdsRepositoryProvider) {
        this.storyAdsRepositoryProvider = storyAdsRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new ShouldRequestAdForStoryUseCase((StoryAdsRepository) this.storyAdsRepositoryProvider.get());
    }
}
