/*
 * An interface with no members, used only as a type.
 */
package app.inject;

public interface BaseHolder {
}
