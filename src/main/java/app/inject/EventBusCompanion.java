/*
 * A class with no members.
 */
package app.inject;

public final class EventBusCompanion {
}
