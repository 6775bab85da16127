/*
 * Empty base for pager events whose int constructor ignores its argument and defers to the
 * no-argument one.
 */
package app.pager;

public abstract class PagerEvent {
    public PagerEvent(int i) {
        this();
    }

    public PagerEvent() {
    }
}
