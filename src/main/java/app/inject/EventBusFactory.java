/*
 * Each get call returns a fresh EventBus.
 */
package app.inject;

public final class EventBusFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new EventBus();
    }
}
