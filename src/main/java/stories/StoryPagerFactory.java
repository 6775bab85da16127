/*
 * Supplies a PagesWithAdsMerger through Dagger's raw Factory interface, from the stories state
 * holder and a page-read tracker.
 */
package stories;

import javax.inject.Provider;

import dagger.internal.Factory;
import ads.PageReadTracker;
import ads.PagesWithAdsMerger;
import app.flow.factory.StoriesStateHolder;

/**
 * A new PagesWithAdsMerger on every get(), from the providers' current values; nothing is cached here.
 */
public final class StoryPagerFactory implements Factory {
    public final Provider storiesDataModelProvider;
    /**
     * Its value is cast to PageReadTracker in get(), and that tracker is the merger's second
     * argument.
     */
    public final Provider mergePagesWithAdsProvider;

    public StoryPagerFactory(Provider storiesDataModelProvider, Provider mergePagesWithAdsProvider) {
        this.storiesDataModelProvider = storiesDataModelProvider;
        this.mergePagesWithAdsProvider = mergePagesWithAdsProvider;
    }

    @Override
    public final Object get() {
        // Both providers are resolved on every call, the state holder first.
        return new PagesWithAdsMerger((StoriesStateHolder) this.storiesDataModelProvider.get(), (PageReadTracker) this.mergePagesWithAdsProvider.get());
    }
}
