package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import feed.FeedSource;
import kotlinx.coroutines.CoroutineDispatcher;
import app.repository.ClipsRepositoryApi;

public final class ClipsLoaderFactory implements Factory {

    public final Provider provider;
    public final Provider provider2;
    public final Provider provider3;

    public ClipsLoaderFactory(Provider clipsRepository, Provider feedSource, Provider dispatcher) {
        this.provider = clipsRepository;
        this.provider2 = feedSource;
        this.provider3 = dispatcher;
    }

    @Override
    public final Object get() {
        // The three providers must yield a repository, a feed source and a dispatcher in that
        // order, or a cast throws.
        return new ClipsLoader((ClipsRepositoryApi) this.provider.get(), (FeedSource) this.provider2.get(), (CoroutineDispatcher) this.provider3.get());
    }
}
