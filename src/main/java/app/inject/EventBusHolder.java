/*
 * Exposes one static EventBusFactory for reuse.
 */
package app.inject;

public abstract class EventBusHolder {
    public static final EventBusFactory eventBusFactory = new EventBusFactory();
}
