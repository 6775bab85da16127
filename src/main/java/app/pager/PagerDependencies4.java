/*
 * Holds four injected providers. The constructor assigns them in the order pager, cache, store,
 * dispatcher, which differs from the field declaration order, so callers must pass them in that
 * sequence.
 */
package app.pager;

import javax.inject.Provider;

public final class PagerDependencies4 {
    public final Provider cacheProvider;
    public final Provider dispatcherProvider;
    public final Provider pagerProvider;
    public final Provider storeProvider;

    public PagerDependencies4(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.pagerProvider = provider;
        this.cacheProvider = provider2;
        this.storeProvider = provider3;
        this.dispatcherProvider = provider4;
    }
}
