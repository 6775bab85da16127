package app.delegate;

import dagger.internal.Factory;
import storyteller.delegate.StorytellerDelegateProvider;

public final class DelegateHolder implements Factory {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final DelegateHolder INSTANCE = new DelegateHolder();

    @Override
    public final Object get() {
        // A new holder per call; it reads the delegate the app set on Storyteller.
        return new StorytellerDelegateProvider();
    }
}
