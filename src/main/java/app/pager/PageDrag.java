/*
 * Abstract base for page drag events, built through PagerEvent's int constructor.
 */
package app.pager;

public abstract class PageDrag extends PagerEvent {
    public PageDrag() {
        super(0);
    }
}
