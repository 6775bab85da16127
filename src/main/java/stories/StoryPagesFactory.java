package stories;

import javax.inject.Provider;

import dagger.internal.Factory;
import ads.ShouldRequestAdForPageUseCase;
import app.flow.factory.StoryAdsRepository;

/**
 * A new ShouldRequestAdForPageUseCase on every get(), from the providers' current values; nothing is cached here.
 */
public final class StoryPagesFactory implements Factory {
    public final Provider storyAdsRepositoryProvider;

    public StoryPagesFactory(Provider storyAdsRepositoryProvider) {
        this.storyAdsRepositoryProvider = storyAdsRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new ShouldRequestAdForPageUseCase((StoryAdsRepository) this.storyAdsRepositoryProvider.get());
    }
}
