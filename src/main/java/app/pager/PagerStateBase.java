/*
 * Empty base class whose int constructor ignores its argument and defers to the no-argument one.
 */
package app.pager;

public abstract class PagerStateBase {
    public PagerStateBase(int i) {
        this();
    }

    public PagerStateBase() {
    }
}
