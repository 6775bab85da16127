/*
 * Single shared instance of the stateless page-settling state, built on PagerBase.
 */
package app.pager;

public final class PageSettling extends PagerBase {
    public static final PageSettling instance = new PageSettling();

    public PageSettling() {
        super(0);
    }
}
