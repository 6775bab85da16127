package stories;

import javax.inject.Provider;

import dagger.internal.Factory;
import ads.PageReadTracker;

/**
 * A new PageReadTracker on every get(), from the providers' current values; nothing is cached here.
 */
public final class StoryPagingFactory implements Factory {
    public final Provider markPageAsReadProvider;

    public StoryPagingFactory(Provider markPageAsReadProvider) {
        this.markPageAsReadProvider = markPageAsReadProvider;
    }

    @Override
    public final Object get() {
        return new PageReadTracker((app.factory2.PageReadTracker) this.markPageAsReadProvider.get());
    }
}
