/*
 * Implements PagerBinding by holding the provider pair given at construction.
 */
package app.pager;

public final class PagerModule implements PagerBinding {
    public final PagerProviderPair factories;

    public PagerModule(PagerProviderPair pagerProviderPair) {
        this.factories = pagerProviderPair;
    }
}
