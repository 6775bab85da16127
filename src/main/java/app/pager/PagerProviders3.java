/*
 * Holds three providers. Constructor arguments go to the data source, cache and dispatcher in that
 * order, which differs from the field declaration order.
 */
package app.pager;

import javax.inject.Provider;

public final class PagerProviders3 {
    public final Provider cacheProvider;
    public final Provider dataSourceProvider;
    public final Provider dispatcherProvider;

    public PagerProviders3(Provider provider, Provider provider2, Provider provider3) {
        this.dataSourceProvider = provider;
        this.cacheProvider = provider2;
        this.dispatcherProvider = provider3;
    }
}
