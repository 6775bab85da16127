/*
 * Creates a StoriesStateHolder from seven injected providers. These are trackers for page reads,
 * poll answers and quiz answers, an initial-page resolver, a story-ordering use case, an
 * ItemRepository and a CoroutineScope. The providers are stored at construction and resolved only
 * inside get, so each call yields a new holder built from whatever the providers return at that
 * moment.
 */
package app.flow.factory;

import app.factory2.PageReadTracker;
import app.factory2.PollAnswerTracker;
import app.factory2.QuizAnswerTracker;

import ads.InitialPageResolver;
import ads.OrderStoriesUseCase;

import javax.inject.Provider;

public final class SessionFactory implements dagger.internal.Factory {

    public final Provider<PageReadTracker> sourceProvider;
    public final Provider<InitialPageResolver> configProvider;
    public final Provider<OrderStoriesUseCase> cacheProvider;
    public final Provider<PollAnswerTracker> storeProvider;
    public final Provider<QuizAnswerTracker> pointerProvider;
    public final Provider<ItemRepository> viewProvider;
    public final Provider<kotlinx.coroutines.CoroutineScope> clockProvider;

    public SessionFactory(
        Provider<PageReadTracker> sourceProvider,
        Provider<InitialPageResolver> configProvider,
        Provider<OrderStoriesUseCase> cacheProvider,
        Provider<PollAnswerTracker> storeProvider,
        Provider<QuizAnswerTracker> pointerProvider,
        Provider<ItemRepository> viewProvider,
        Provider<kotlinx.coroutines.CoroutineScope> clockProvider
    ) {
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
        this.pointerProvider = pointerProvider;
        this.viewProvider = viewProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // The arguments follow the StoriesStateHolder constructor order and are fetched left to
        // right; QuoteFactory and AppComponentFactory receive this holder type through their own
        // providers.
        return new StoriesStateHolder(
            sourceProvider.get(),
            configProvider.get(),
            cacheProvider.get(),
            storeProvider.get(),
            pointerProvider.get(),
            viewProvider.get(),
            clockProvider.get()
        );
    }
}
