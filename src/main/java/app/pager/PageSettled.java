/*
 * Single shared instance of the stateless page-settled state, built on PagerBase.
 */
package app.pager;

public final class PageSettled extends PagerBase {
    public static final PageSettled instance = new PageSettled();

    public PageSettled() {
        super(0);
    }
}
