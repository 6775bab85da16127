/*
 * Supplies a StoriesWithAdsMerger through Dagger's raw Factory interface, from the stories state
 * holder and the merge use case.
 */
package stories;

import javax.inject.Provider;

import dagger.internal.Factory;
import ads.StoriesWithAdsMerger;
import app.flow.factory.MergeStoriesWithAdsUseCase;
import app.flow.factory.StoriesStateHolder;

/**
 * A new StoriesWithAdsMerger on every get(), from the providers' current values; nothing is cached here.
 */
public final class StoryLoaderFactory implements Factory {
    public final Provider storiesDataModelProvider;
    public final Provider mergeStoriesWithAdsProvider;

    public StoryLoaderFactory(Provider storiesDataModelProvider, Provider mergeStoriesWithAdsProvider) {
        this.storiesDataModelProvider = storiesDataModelProvider;
        this.mergeStoriesWithAdsProvider = mergeStoriesWithAdsProvider;
    }

    @Override
    public final Object get() {
        // The state holder's provider is asked before the use case's provider. A value of another
        // type fails its cast with ClassCastException.
        return new StoriesWithAdsMerger((StoriesStateHolder) this.storiesDataModelProvider.get(), (MergeStoriesWithAdsUseCase) this.mergeStoriesWithAdsProvider.get());
    }
}
