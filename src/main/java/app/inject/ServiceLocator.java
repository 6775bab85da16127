/*
 * Exposes one static SessionStateFactory for reuse.
 */
package app.inject;

public abstract class ServiceLocator {
    public static final SessionStateFactory sessionStateFactory = new SessionStateFactory();
}
