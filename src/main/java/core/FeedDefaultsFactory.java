package core;

import app.flow.factory.MergeStoriesWithAdsUseCase;
import dagger.internal.Factory;

public final class FeedDefaultsFactory implements Factory {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final FeedDefaultsFactory INSTANCE = new FeedDefaultsFactory();

    @Override
    public final Object get() {
        // A new use case per call; it keeps no state.
        return new MergeStoriesWithAdsUseCase();
    }
}
