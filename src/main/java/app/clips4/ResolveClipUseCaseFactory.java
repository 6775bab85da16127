package app.clips4;

import javax.inject.Provider;

import app.clips.data.ClipsInMemoryDataSource;
import dagger.internal.Factory;

public final class ResolveClipUseCaseFactory implements Factory {

    public final Provider provider;
    public final Provider provider2;

    public ResolveClipUseCaseFactory(Provider clipsDataSource, Provider selectClipUseCase) {
        this.provider = clipsDataSource;
        this.provider2 = selectClipUseCase;
    }

    @Override
    public final Object get() {
        // Needs the clips in-memory data source first, then a SelectClipUseCase; each get() builds
        // a new use case.
        return new ResolveClipUseCase((ClipsInMemoryDataSource) this.provider.get(), (SelectClipUseCase) this.provider2.get());
    }
}
