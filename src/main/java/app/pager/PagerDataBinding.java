/*
 * Implements PagerEventSource by holding a PagerDataSource given at construction.
 */
package app.pager;

public final class PagerDataBinding implements PagerEventSource {
    public final PagerDataSource source;

    public PagerDataBinding(PagerDataSource pagerDataSource) {
        this.source = pagerDataSource;
    }
}
