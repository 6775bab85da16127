package app.clips4;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.ads.LoadAdsUseCase;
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
        // The three providers must yield a repository, the ads loader and a dispatcher in that
        // order, or a cast throws.
        return new LoadClipsUseCase((ClipsRepositoryApi) this.provider.get(), (LoadAdsUseCase) this.provider2.get(), (CoroutineDispatcher) this.provider3.get());
    }
}
