/*
 * Dagger factory that assembles a ClipOpener from six dependencies: a logging service, the clips
 * in-memory data source, a SelectClipUseCase, an ExternalIdSelector, a ClipsHolder and a coroutine
 * scope. The constructor only stores the providers. get() resolves each one, casts it to the type
 * ClipOpener expects and passes all six in constructor order, so every call yields a separate
 * opener.
 */
package app.clips4;

import javax.inject.Provider;

import app.clips.data.ClipsInMemoryDataSource;
import dagger.internal.Factory;
import com.torsano.logging.LoggingService;
import kotlinx.coroutines.CoroutineScope;

public final class ClipOpenerFactory implements Factory {

    public final Provider loggingService;
    public final Provider clipsDataSource;
    public final Provider selectClipUseCase;
    public final Provider externalIdSelector;
    public final Provider refreshClipFeedUseCase;
    public final Provider opener;

    public ClipOpenerFactory(Provider loggingService, Provider clipsDataSource, Provider selectClipUseCase, Provider externalIdSelector, Provider refreshClipFeedUseCase, Provider opener) {
        this.loggingService = loggingService;
        this.clipsDataSource = clipsDataSource;
        this.selectClipUseCase = selectClipUseCase;
        this.externalIdSelector = externalIdSelector;
        this.refreshClipFeedUseCase = refreshClipFeedUseCase;
        this.opener = opener;
    }
    @Override
    public final Object get() {
        // Providers are called once each, in this fixed order, before ClipOpener is built; if one
        // throws, no opener is created and later providers are not called.
        LoggingService loggingService = (LoggingService) this.loggingService.get();
        ClipsInMemoryDataSource clipsDataSource = (ClipsInMemoryDataSource) this.clipsDataSource.get();
        SelectClipUseCase selectClipUseCase = (SelectClipUseCase) this.selectClipUseCase.get();
        ExternalIdSelector externalIdSelector = (ExternalIdSelector) this.externalIdSelector.get();
        // The refreshClipFeedUseCase provider must yield a ClipsHolder and the opener provider the
        // main coroutine scope; any other type throws ClassCastException here.
        ClipsHolder clipsHolder = (ClipsHolder) this.refreshClipFeedUseCase.get();
        CoroutineScope mainScope = (CoroutineScope) this.opener.get();
        return new ClipOpener(loggingService, clipsDataSource, selectClipUseCase, externalIdSelector, clipsHolder, mainScope);
    }
}
