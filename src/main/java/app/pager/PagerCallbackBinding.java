/*
 * Implements PagerCallbacks by holding the PagerDependencies5 passed in at construction.
 */
package app.pager;

public final class PagerCallbackBinding implements PagerCallbacks {
    public final PagerDependencies5 dependencies;

    public PagerCallbackBinding(PagerDependencies5 pagerDependencies5) {
        this.dependencies = pagerDependencies5;
    }
}
