/*
 * Exposes the shared CompanionObject instance as a constant to every implementing type.
 */
package app.constants;

public interface Constants {
    CompanionObject Companion = CompanionObject.INSTANCE;
}
