/*
 * Empty class with no members or behaviour.
 */
package app.pager;

public final class PagerPlaceholder {
}
