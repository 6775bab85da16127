/*
 * Keeps one shared ComponentFactory, created when the class loads.
 */
package app.pager;

public abstract class PagerFactories {
    public static final ComponentFactory componentFactory = new ComponentFactory();
}
