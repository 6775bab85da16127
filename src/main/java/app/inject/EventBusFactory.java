package app.inject;

public final class EventBusFactory implements zl.d {
    @Override
    public final Object get() {
        // Nothing is cached here, so every call returns a new EventBus.
        return new EventBus();
    }
}
