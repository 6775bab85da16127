/*
 * Builds a UserStatusManager from three injected providers: the read-state preferences store, the
 * clip-like cache and the share-count service. Each get call pulls one object from every provider,
 * casts it to its expected type and passes the three to the manager's constructor.
 */
package app.device;

import javax.inject.Provider;

import app.stories.AttributesCache;
import app.stories.ClipShareService;
import app.stories.UserStatusManager;
import dagger.internal.Factory;
import storyteller.prefs.ReadStatusService;

public final class UserAttributesFactory implements Factory {
    /**
     * The providers are raw, so a provider that yields another type fails only when get casts its
     * result, with a ClassCastException.
     */
    public final Provider readStatusServiceProvider;
    public final Provider clipLikeServiceProvider;
    public final Provider clipShareServiceProvider;

    public UserAttributesFactory(Provider readStatusServiceProvider, Provider clipLikeServiceProvider, Provider clipShareServiceProvider) {
        this.readStatusServiceProvider = readStatusServiceProvider;
        this.clipLikeServiceProvider = clipLikeServiceProvider;
        this.clipShareServiceProvider = clipShareServiceProvider;
    }

    @Override
    public final Object get() {
        // The preferences store (read states), the like cache and the share counts, in
        // UserStatusManager's order. Each call builds a new manager.
        ReadStatusService readStatusService = (ReadStatusService) this.readStatusServiceProvider.get();
        AttributesCache attributesCache = (AttributesCache) this.clipLikeServiceProvider.get();
        ClipShareService clipShareService = (ClipShareService) this.clipShareServiceProvider.get();
        return new UserStatusManager(readStatusService, attributesCache, clipShareService);
    }
}
