/*
 * Holds two providers, stored in the order they are passed to the constructor.
 */
package app.pager;

import javax.inject.Provider;

public final class PagerProviderPair {
    public final Provider first;
    public final Provider second;

    public PagerProviderPair(Provider provider, Provider provider2) {
        this.first = provider;
        this.second = provider2;
    }
}
