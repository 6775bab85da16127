/*
 * Empty base class whose int constructor ignores its argument and defers to the no-argument one.
 */
package app.pager;

public abstract class PagerStateHolder {
    public PagerStateHolder(int i) {
        this();
    }

    public PagerStateHolder() {
    }
}
