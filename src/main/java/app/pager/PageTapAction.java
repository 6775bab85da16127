/*
 * Single shared instance of the stateless page tap action event.
 */
package app.pager;

public final class PageTapAction extends PagerEvent {
    public static final PageTapAction instance = new PageTapAction();

    public PageTapAction() {
        super(0);
    }
}
