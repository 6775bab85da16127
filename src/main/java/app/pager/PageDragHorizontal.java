/*
 * Single shared instance for the horizontal drag event, which carries no data.
 */
package app.pager;

public final class PageDragHorizontal extends PageDrag {
    public static final PageDragHorizontal instance = new PageDragHorizontal();
}
