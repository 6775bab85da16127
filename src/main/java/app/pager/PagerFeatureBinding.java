/*
 * Implements PagerBinder by holding the PagerDependencies4 provider set given at construction.
 */
package app.pager;

public final class PagerFeatureBinding implements PagerBinder {
    public final PagerDependencies4 providers;

    public PagerFeatureBinding(PagerDependencies4 pagerDependencies4) {
        this.providers = pagerDependencies4;
    }
}
