/*
 * Interface with no members.
 */
package app.pager;

public interface PagerMarker {
}
