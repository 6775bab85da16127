/*
 * An interface with no members.
 */
package app.inject;

public interface Reporter {
}
