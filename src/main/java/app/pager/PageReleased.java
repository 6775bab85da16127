/*
 * Single shared instance of the stateless page-released pager event.
 */
package app.pager;

public final class PageReleased extends PagerEvent {
    public static final PageReleased instance = new PageReleased();

    public PageReleased() {
        super(0);
    }
}
