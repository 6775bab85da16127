/*
 * Implements PagerEffects by holding the three-provider module given at construction.
 */
package app.pager;

public final class PagerModuleBinding implements PagerEffects {
    public final PagerProviders3 module;

    public PagerModuleBinding(PagerProviders3 pagerProviders3) {
        this.module = pagerProviders3;
    }
}
